// Stand-in for mutil's vertical layout group: stacks its children when a layout is pending.
package se.mickelus.mutil.gui.impl;

import se.mickelus.mutil.gui.GuiElement;

public class GuiVerticalLayoutGroup extends GuiElement {
    private int spacing;
    private boolean needsLayout;

    public GuiVerticalLayoutGroup(int x, int y, int height, int spacing) {
        super(x, y, 0, height);
        this.spacing = spacing;
    }

    public void triggerLayout() { needsLayout = true; }

    public void layoutChildren() {
        int offset = 0;
        for (GuiElement child : getChildren()) {
            child.setY(offset);
            offset += child.getHeight() + spacing;
        }
        needsLayout = false;
    }

    @Override
    public void draw() {
        if (needsLayout) layoutChildren();
        super.draw();
    }
}
