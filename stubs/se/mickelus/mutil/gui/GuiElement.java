// Stand-in for mutil's GUI element; draw() stands in for rendering.
package se.mickelus.mutil.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiElement {
    protected int x, y, height;
    protected boolean isVisible = true;
    private final List<GuiElement> children = new ArrayList<>();

    /**
     * The width is dropped here, unlike mutil's GuiElement, which stores it.
     */
    public GuiElement(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.height = height;
    }

    public void draw() {
        for (GuiElement child : children) if (child.isVisible()) child.draw();
    }

    public void addChild(GuiElement child) { children.add(child); }
    public List<GuiElement> getChildren() { return children; }
    public int getNumChildren() { return children.size(); }
    public int getX() { return x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public boolean isVisible() { return isVisible; }
    public void setVisible(boolean visible) { isVisible = visible; }
}
