/*
 * Replaces vertical layout for any group whose parent is the sort popover, paging its entries nine
 * rows at a time. The layout reads the popover's current page through its interface and compares
 * it with each entry's page number. Entries on other pages are placed above or below the visible
 * band, and the entry mixin's visibility check hides them.
 */
package com.pribenia.tetraclip.mixin.tetra;

import com.pribenia.tetraclip.itf.GuiElementEC;
import com.pribenia.tetraclip.itf.HoloSortPopoverEC;
import com.pribenia.tetraclip.itf.HoloSortPopoverItemEC;
import com.pribenia.tetraclip.tetra.gui.StringItemElement;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import se.mickelus.mutil.gui.GuiElement;
import se.mickelus.mutil.gui.impl.GuiVerticalLayoutGroup;
import se.mickelus.tetra.items.modular.impl.holo.gui.craft.HoloSortPopover;

@Mixin(value = GuiVerticalLayoutGroup.class, remap = false)
abstract class GuiVerticalLayoutGroupMixin extends GuiElement {
    @Shadow
    private int spacing;
    @Shadow
    private boolean needsLayout;

    public GuiVerticalLayoutGroupMixin(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
    @Inject(method = "layoutChildren", at = @At("HEAD"), cancellable = true)
    private void layoutChildren(CallbackInfo ci) {
        // Only groups whose parent is a HoloSortPopover are paged; all other groups fall through
        // to the original layout.
        if (((GuiElementEC) this).tetraClip$parent() instanceof HoloSortPopover) {
            // Cancelling at the head skips the original stacking entirely.
            ci.cancel();
            HoloSortPopoverEC sortPopoverEC = (HoloSortPopoverEC) ((GuiElementEC) this).tetraClip$parent();
            GuiElement first = null;
            int firstIndex = -1;
            // Finds the first entry on the current page, and its index becomes row zero.
            for (GuiElement child : getChildren()) {
                if (child instanceof HoloSortPopoverItemEC itemEC
                        && sortPopoverEC.tetraClip$currentPage() == itemEC.tetraClip$existPage()) {
                    first = child;
                    firstIndex = getChildren().indexOf(child);
                    break;
                }
            }
            for (int i = 0; i < getChildren().size(); i++) {
                GuiElement child = getChildren().get(i);
                // The page hint label keeps the fixed position it was created with.
                if(!(child instanceof StringItemElement)) {
                    // With no entry on the page, every child sits at y 0. Otherwise rows are
                    // offset from the first entry: on page 2 the first index is 9, so index 10
                    // lands one row (height plus spacing) down and index 0 lands nine rows up.
                    if (firstIndex == -1) child.setY(0);
                    else child.setY((i - firstIndex) * (child.getHeight() + this.spacing));
                }
            }
            // Height is fixed at nine rows less twice the spacing; with no entry on the page, the
            // height is left as it was.
            if(first != null) this.setHeight(9 * (first.getHeight() + this.spacing) - this.spacing * 2);
            // Clearing the flag stops the group from laying out again until the next layout is
            // triggered.
            needsLayout = false;
        }
    }
    // Inside the sort popover the trailing page hint label is not counted
    @Override
    public int getNumChildren() {
        if (((GuiElementEC) this).tetraClip$parent() instanceof HoloSortPopover) {
            return super.getNumChildren() - 1;
        } else {
            return super.getNumChildren();
        }

    }
}
