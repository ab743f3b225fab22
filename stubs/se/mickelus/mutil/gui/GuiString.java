// Stand-in for mutil's text element.
package se.mickelus.mutil.gui;

public class GuiString extends GuiElement {
    private final String string;

    public GuiString(int x, int y, String string) {
        // The width stays 0 here, while mutil sizes a string by its font width.
        super(x, y, 0, 9);
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
