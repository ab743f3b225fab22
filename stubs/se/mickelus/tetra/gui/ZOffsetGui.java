// Stand-in for Tetra's GUI element drawn at a z offset.
package se.mickelus.tetra.gui;

import se.mickelus.mutil.gui.GuiElement;

public class ZOffsetGui extends GuiElement {
    /**
     * The z value is dropped here, unlike Tetra's ZOffsetGui, which draws shifted by it.
     */
    public ZOffsetGui(int x, int y, double z) {
        super(x, y, 0, 0);
    }
}
