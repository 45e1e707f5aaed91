package com.calronix.comic_module;

import android.app.Activity;
import android.content.Intent;

import com.dortetec.common.bean.SearchBean;

/**
 * Shows a novel result's chapter page under its name, as comics are shown.
 */
public class novelChapterActivity extends ComicChapterActivity {

    /**
     * Puts the same "bean" extra as the parent's start(); the inherited onCreate reads it.
     */
    public static void start(Activity context, SearchBean bean) {
        context.startActivity(new Intent(context, novelChapterActivity.class).putExtra("bean", bean));
    }
}
