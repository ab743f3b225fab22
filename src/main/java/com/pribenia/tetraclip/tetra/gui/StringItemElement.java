/*
 * Adds nothing to GuiString but its type. The tests find it as child 20 of the popover's row
 * group, with the text "+  -".
 */
package com.pribenia.tetraclip.tetra.gui;

import se.mickelus.mutil.gui.GuiString;

/**
 * The sort popover's page hint label, of its own type so the layout can tell it from the rows.
 */
public class StringItemElement extends GuiString {
    public StringItemElement(int x, int y, String string) {
        super(x, y, string);
    }
}
