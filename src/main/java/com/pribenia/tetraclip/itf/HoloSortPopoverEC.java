/*
 * Page accessors that the sort popover gains; the tests and Host cast the popover to read or set
 * them.
 */
package com.pribenia.tetraclip.itf;

/**
 * The sort popover's current page and page count.
 */
public interface HoloSortPopoverEC {
    void tetraClip$setPage(int page);
    void tetraClip$setMaxPages(int maxPages);
    int tetraClip$currentPage();
    int tetraClip$getMaxPages();
}
