// Stand-in for mutil's clickable element.
package se.mickelus.mutil.gui;

public class GuiClickable extends GuiElement {
    /**
     * The click handler is dropped here, unlike mutil's GuiClickable, which runs it on click.
     */
    public GuiClickable(int x, int y, int width, int height, Runnable onClickHandler) {
        super(x, y, width, height);
    }
}
