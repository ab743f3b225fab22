/*
 * Adds keyboard paging to the sort popover. Each update appends a fixed label to the items group.
 * The plus or equals key and the minus key move the page, recompute the page count from the
 * group's child count and request a relayout, which the layout mixin performs for the current
 * page. Hiding the popover returns it to page 1.
 */
package com.pribenia.tetraclip.mixin.tetra;

import com.pribenia.tetraclip.itf.HoloSortPopoverEC;
import com.pribenia.tetraclip.tetra.gui.StringItemElement;

import net.minecraft.util.Mth;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.mutil.gui.impl.GuiVerticalLayoutGroup;
import se.mickelus.tetra.gui.ZOffsetGui;
import se.mickelus.tetra.gui.stats.sorting.IStatSorter;
import se.mickelus.tetra.items.modular.impl.holo.gui.craft.HoloSortPopover;

@Mixin(value = HoloSortPopover.class, remap = false)
public abstract class HoloSortPopoverMixin extends ZOffsetGui implements HoloSortPopoverEC {
    @Shadow @Final private GuiVerticalLayoutGroup items;
    /**
     * Current page, counted from 1; the group layout and the entry visibility check both read it.
     */
    @Unique private int tetraClip$page = 1;
    /**
     * Stays 0 until the first paging key press recomputes it.
     */
    @Unique private int tetraClip$maxPages = 0;
    public HoloSortPopoverMixin(int x, int y, double z) {
        super(x, y, z);
    }

    @Inject(method = "update", at = @At("TAIL"))
    private void update(IStatSorter[] sorters, CallbackInfo ci) {
        // The label is appended after the entries, so it is the last child, and the group's child
        // count override leaves it out.
        items.addChild(new StringItemElement(-3, 117, "+  -"));
    }

    /**
     * Injected at the head without cancelling, so the original key handling still runs after the
     * page change.
     */
    @Inject(method = "onKeyPress", at = @At("HEAD"))
    private void onKeyPress(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        if (keyCode == GLFW.GLFW_KEY_KP_ADD || keyCode == GLFW.GLFW_KEY_EQUAL) {
            tetraClip$page++;
            tetraClip$updatePage();
        } else if (keyCode == GLFW.GLFW_KEY_KP_SUBTRACT || keyCode == GLFW.GLFW_KEY_MINUS) {
            tetraClip$page--;
            tetraClip$updatePage();
        }
    }
    private void tetraClip$updatePage() {
        // Ceiling of entry count over nine: for example, 20 entries give 20 / 9 + 1 = 3 pages.
        tetraClip$maxPages = items.getNumChildren() % 9 == 0 ? items.getNumChildren() / 9 : items.getNumChildren() / 9 + 1;
        // The page is passed to Mth.m_14045_ together with the bounds 1 and the page count.
        tetraClip$page = Mth.m_14045_(tetraClip$page, 1, tetraClip$maxPages);
        if (items != null) {
            items.triggerLayout();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Only hiding resets the page, but layout is requested on both show and hide so the
        // positions match the page.
        if (!visible) tetraClip$page = 1;
        if (items != null) {
            items.triggerLayout();
        }
        super.setVisible(visible);
    }

    @Override
    public void tetraClip$setPage(int page) {
        tetraClip$page = page;
    }

    @Override
    public void tetraClip$setMaxPages(int maxPages) {
        tetraClip$maxPages = maxPages;
    }

    @Override
    public int tetraClip$currentPage() {
        return tetraClip$page;
    }

    @Override
    public int tetraClip$getMaxPages() {
        return tetraClip$maxPages;
    }
}
