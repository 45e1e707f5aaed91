/*
 * Shows a page in a full-screen WebView: start() puts its address under "url" and its title under
 * "name", and onCreate reads both back from the launching intent.
 */
package com.calronix.module_play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a movie: shows its page under its name.
 */
public class MoviePlayActivity extends AppCompatActivity {

    public static void start(Activity context, String url, String name) {
        context.startActivity(new Intent(context, MoviePlayActivity.class).putExtra("url", url).putExtra("name", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // MagnetDetailActivity reuses this onCreate but puts no "name", so its title comes from a
        // null extra.
        setTitle(getIntent().getStringExtra("name"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
