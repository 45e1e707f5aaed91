/*
 * Opens a search result in a full-screen WebView: start() packs the SearchBean into the intent
 * under "bean", and onCreate reads it back to title the screen with its name and load its URL.
 */
package com.calronix.comic_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortetec.common.bean.SearchBean;

/**
 * Shows a comic result's chapter page under its name.
 */
public class ComicChapterActivity extends AppCompatActivity {

    public static void start(Activity context, SearchBean bean) {
        context.startActivity(new Intent(context, ComicChapterActivity.class).putExtra("bean", bean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the "bean" extra; without it bean is null and the next calls throw.
        SearchBean bean = (SearchBean) getIntent().getSerializableExtra("bean");
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(bean.getMovieNAme());
        webView.loadUrl(bean.getMovieUrl());
    }
}
