/*
 * Gives GUI elements a readable and settable parent element reference.
 */
package com.pribenia.tetraclip.itf;

import se.mickelus.mutil.gui.GuiElement;

public interface GuiElementEC {
    void tetraClip$setParent(GuiElement parent);
    GuiElement tetraClip$parent();
}
