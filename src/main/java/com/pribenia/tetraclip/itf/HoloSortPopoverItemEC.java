/*
 * Read view of a sort row; Host prints each visible row's count.
 */
package com.pribenia.tetraclip.itf;

/**
 * A sort row's one-based position and its page.
 */
public interface HoloSortPopoverItemEC {
    int tetraClip$getCount();
    int tetraClip$existPage();
}
