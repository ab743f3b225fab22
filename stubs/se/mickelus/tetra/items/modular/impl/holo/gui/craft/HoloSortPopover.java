// Stand-in for Tetra's sort popover: a row per sorter.
package se.mickelus.tetra.items.modular.impl.holo.gui.craft;

import se.mickelus.mutil.gui.GuiClickable;
import se.mickelus.mutil.gui.impl.GuiVerticalLayoutGroup;
import se.mickelus.tetra.gui.ZOffsetGui;
import se.mickelus.tetra.gui.stats.sorting.IStatSorter;

public class HoloSortPopover extends ZOffsetGui {
    private final GuiVerticalLayoutGroup items = new GuiVerticalLayoutGroup(0, 0, 0, 2);

    public HoloSortPopover(int x, int y) {
        super(x, y, 100);
        addChild(items);
    }

    public void update(IStatSorter[] sorters) {
        items.getChildren().clear();
        // Rows here hold only their index and ignore the sorter, unlike Tetra's rows, which show
        // and select a sorter.
        for (int i = 0; i < sorters.length; i++) items.addChild(new Item(i));
        items.triggerLayout();
    }

    public boolean onKeyPress(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    static class Item extends GuiClickable {
        int index;

        Item(int index) {
            super(0, 0, 60, 10, null);
            this.index = index;
        }
    }
}
