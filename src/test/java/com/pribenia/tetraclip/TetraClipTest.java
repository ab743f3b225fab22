/*
 * Checks the sort popover's paging through the patched classes. Host.start applies the mixins once
 * before any test runs. open builds a popover with a given number of rows, presses keys and draws
 * it. Each test then reads the page through HoloSortPopoverEC, and reads row visibility and
 * positions from the popover's first child, the row group.
 */
package com.pribenia.tetraclip;

import static org.junit.Assert.*;
import static org.lwjgl.glfw.GLFW.*;

import com.pribenia.tetraclip.itf.HoloSortPopoverEC;
import com.pribenia.tetraclip.tetra.gui.StringItemElement;
import java.util.List;
import org.junit.*;
import se.mickelus.mutil.gui.GuiElement;
import se.mickelus.mutil.gui.impl.GuiVerticalLayoutGroup;
import se.mickelus.tetra.gui.stats.sorting.IStatSorter;
import se.mickelus.tetra.items.modular.impl.holo.gui.craft.HoloSortPopover;

// No signature names a patched class: they must load after the host starts.
public class TetraClipTest {
    /**
     * Must run before HoloSortPopover or GuiElement first loads so that they load already patched.
     * Later calls to Host.start return at once.
     */
    @BeforeClass
    public static void load() {
        standin.Host.start();
    }

    /**
     * Only the array length matters, since the rows are built from null sorters. The keys are
     * pressed before the single draw, so the pending layout runs once, for the final page.
     */
    private static HoloSortPopoverEC open(int rows, int... keys) {
        HoloSortPopover popover = new HoloSortPopover(0, 0);
        popover.update(new IStatSorter[rows]);
        for (int key : keys) popover.onKeyPress(key, 0, 0);
        popover.draw();
        return (HoloSortPopoverEC) popover;
    }

    private static List<GuiElement> rows(Object popover) {
        return ((HoloSortPopover) popover).getChildren().get(0).getChildren();
    }

    @Test
    public void showsOnlyTheFirstNineRows() {
        List<GuiElement> rows = rows(open(20));
        for (int i = 0; i < 20; i++) assertEquals(i < 9, rows.get(i).isVisible());
    }

    @Test
    public void keysTurnPagesWithinRange() {
        // Twenty rows at nine a page give three pages. Three forward presses stop at 3; two
        // forward and one back give 2; going back past page one stays at 1.
        assertEquals(3, open(20, GLFW_KEY_KP_ADD, GLFW_KEY_EQUAL, GLFW_KEY_EQUAL).tetraClip$currentPage());
        assertEquals(2, open(20, GLFW_KEY_EQUAL, GLFW_KEY_EQUAL, GLFW_KEY_KP_SUBTRACT).tetraClip$currentPage());
        assertEquals(1, open(20, GLFW_KEY_EQUAL, GLFW_KEY_MINUS, GLFW_KEY_MINUS).tetraClip$currentPage());
    }

    @Test
    public void layoutPutsTheCurrentPageAtTheTop() {
        HoloSortPopoverEC popover = open(20, GLFW_KEY_EQUAL);
        List<GuiElement> rows = rows(popover);
        // On page 2, row 9 sits at 0 and each later row is 12 lower (height 10 plus spacing 2).
        // Row 8 sits above the group at -12, and the hint label, child 20, is at 117.
        assertEquals(List.of(-12, 0, 12, 117), List.of(rows.get(8).getY(), rows.get(9).getY(), rows.get(10).getY(), rows.get(20).getY()));
        GuiVerticalLayoutGroup group = (GuiVerticalLayoutGroup) ((HoloSortPopover) popover).getChildren().get(0);
        assertEquals(104, group.getHeight());
        // A page past the last (4 of 3) lays every row out at 0, while the group height stays 104.
        popover.tetraClip$setPage(4);
        group.triggerLayout();
        group.draw();
        for (GuiElement row : rows.subList(0, 20)) assertEquals(0, row.getY());
        assertEquals(104, group.getHeight());
    }

    @Test
    public void hintLabelIsCountedOutsideThePopoverOnly() {
        GuiElement group = ((HoloSortPopover) open(20)).getChildren().get(0);
        // The group holds 21 children but reports 20, because the hint label is left out. A group
        // outside the popover still counts its children.
        assertEquals(20, group.getNumChildren());
        assertEquals("+  -", ((StringItemElement) group.getChildren().get(20)).getString());
        assertEquals(0, new GuiVerticalLayoutGroup(0, 0, 0, 2).getNumChildren());
    }

    @Test
    public void hidingGoesBackToPageOneAndRelayouts() {
        HoloSortPopoverEC popover = open(20, GLFW_KEY_EQUAL);
        ((HoloSortPopover) popover).setVisible(false);
        assertEquals(1, popover.tetraClip$currentPage());
        ((HoloSortPopover) popover).getChildren().get(0).draw();
        assertEquals(0, rows(popover).get(0).getY());
    }
}
