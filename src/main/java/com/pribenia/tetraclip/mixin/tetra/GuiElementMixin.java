/*
 * Mixin into mutil's GuiElement that gives every element a link to its parent. Each addChild call
 * records the receiving element as the child's parent before the child joins the list. Code can
 * then walk up from a nested element to its container. The cast of the child works because this
 * mixin makes every GuiElement implement GuiElementEC, and remap = false keeps the target names as
 * written.
 */
package com.pribenia.tetraclip.mixin.tetra;

import com.pribenia.tetraclip.itf.GuiElementEC;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import se.mickelus.mutil.gui.GuiElement;

@Mixin(value = GuiElement.class, remap = false)
public abstract class GuiElementMixin implements GuiElementEC {
    /**
     * Stays null until the element is passed to some addChild. A second addChild on another
     * element overwrites it.
     */
    @Unique private GuiElement tetraClip$parent;

    // Every added child learns its parent.
    @Inject(method = "addChild", at = @At("HEAD"))
    private void addChild(GuiElement child, CallbackInfo ci) {
        ((GuiElementEC) child).tetraClip$setParent((GuiElement) (Object) this);
    }

    @Override
    @Unique
    public void tetraClip$setParent(GuiElement parent) {
        tetraClip$parent = parent;
    }

    @Override
    @Unique
    public GuiElement tetraClip$parent() {
        return tetraClip$parent;
    }
}
