/*
 * Adds page numbering and page-based visibility to the sort popover's entries. Each entry's page
 * comes from its shadowed index at nine entries per page. An entry is shown only when its parent
 * group sits in a HoloSortPopover whose current page matches.
 */
package com.pribenia.tetraclip.mixin.tetra;

import com.pribenia.tetraclip.itf.GuiElementEC;
import com.pribenia.tetraclip.itf.HoloSortPopoverEC;
import com.pribenia.tetraclip.itf.HoloSortPopoverItemEC;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import se.mickelus.mutil.gui.GuiClickable;
import se.mickelus.mutil.gui.impl.GuiVerticalLayoutGroup;
import se.mickelus.tetra.items.modular.impl.holo.gui.craft.HoloSortPopover;

@Mixin(targets = "se.mickelus.tetra.items.modular.impl.holo.gui.craft.HoloSortPopover$Item", remap = false)
public abstract class HoloSortPopoverItemMixin extends GuiClickable implements HoloSortPopoverItemEC {
    @Shadow
    int index;
    public HoloSortPopoverItemMixin(int x, int y, int width, int height, Runnable onClickHandler) {
        super(x, y, width, height, onClickHandler);
    }
    @Override
    @Unique
    public int tetraClip$getCount() {
        return index + 1;
    }

    @Override
    @Unique
    public int tetraClip$existPage() {
        // Ceiling of count over nine: index 8 gives count 9 and page 1, while index 9 gives count
        // 10 and page 2.
        return tetraClip$getCount() % 9 == 0 ? tetraClip$getCount() / 9 : tetraClip$getCount() / 9 + 1;
    }
    @Override
    public boolean isVisible() {
        // An entry that is not inside a group within a popover is always reported invisible.
        return super.isVisible() && ((GuiElementEC) this).tetraClip$parent() instanceof GuiVerticalLayoutGroup group && ((GuiElementEC) group).tetraClip$parent() instanceof HoloSortPopover popover && tetraClip$existPage() == ((HoloSortPopoverEC) popover).tetraClip$currentPage();
    }
}
