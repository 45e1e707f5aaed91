package com.calronix.module_search.control;

/**
 * Finds a novel search page's links by the comic rules, with a memory of its own.
 */
public class NovelSearchControl extends ComicSearchControl {

    /**
     * A separate instance, so its reported URLs are not shared with ComicSearchControl's.
     */
    private static final NovelSearchControl instance = new NovelSearchControl();

    public static NovelSearchControl getInstance() {
        return instance;
    }
}
