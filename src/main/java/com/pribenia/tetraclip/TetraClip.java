/*
 * Declares the mod's entry class under the id tetraclip; the class has no code.
 */
package com.pribenia.tetraclip;

import net.minecraftforge.fml.common.Mod;

@Mod("tetraclip")
public class TetraClip {
}
