/*
 * Drives SearchActivity under Robolectric without a browser: start() launches it as the app would,
 * browse() answers each URL it loads and passes the HTML to its java_obj bridge, and tap() clicks
 * a result row; launch() takes its inputs from system properties and prints the rows.
 */
package com.calronix.module_search.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronix.module_search.R;
import com.dortetec.common.bean.SearchBean;
import com.dortetec.common.common.SearchType;
import com.dortetec.common.view.RefreshProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Function;

import okhttp3.HttpUrl;

/** The start (see README): Robolectric hosts SearchActivity, this plays the browser against stubs/server.py. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        HttpUrl server = HttpUrl.get(System.getProperty("server", "http://127.0.0.1:8000"));
        // Set before the activity starts, since RetrofitUtil reads backend.url only when first
        // built.
        System.setProperty("backend.url", server.toString());
        SearchActivity activity = start(System.getProperty("keyword", ""), SearchType.valueOf(System.getProperty("type", "MOVIE")));
        browse(activity, url -> {
            try {
                // Keeps each requested URL's path and query but takes scheme, host and port from
                // the server, so the server answers for any site the rules search.
                return new String(HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                        .build().url().openStream().readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        int row = 0;
        for (SearchBean bean : activity.movieListAdapter.getData()) {
            System.out.println(row++ + "\t" + bean.getMovieNAme() + "\t" + bean.getMovieUrl());
        }
        if (System.getProperty("pick") != null) {
            tap(activity, Integer.getInteger("pick"));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // Robolectric records started activities without running them, so the intent is built
            // into an activity here, its class loaded by name.
            Activity screen = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
            // The chapter and play screens set a lone WebView as content, so it is the content
            // frame's first child.
            WebView page = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println("opened " + screen.getLocalClassName() + " \"" + screen.getTitle() + "\" showing " + shadowOf(page).getLastLoadedUrl());
            Thread.sleep(1000); // RetrofitUtil's report is on its way to the server
        }
    }

    static SearchActivity start(String keyword, SearchType type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(host, keyword, type);
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** While the progress bar runs: each URL loaded is answered by pages, and the page's script calls java_obj. */
    static void browse(SearchActivity activity, Function<String, String> pages) {
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView browser = shadowOf(webView);
        shadowOf(getMainLooper()).idle();
        // At most 20 pages, so a search whose progress bar never stops still ends; the bar running
        // is what marks the search as unfinished.
        for (int page = 0; page < 20 && activity.<RefreshProgressBar>findViewById(R.id.refresh_progress_bar).isAutoLoading(); page++) {
            String url = browser.getLastLoadedUrl();
            String html = pages.apply(url);
            // Calls the activity's own client as a real page load would; the bridge is fed only if
            // that client evaluated a getSource call.
            browser.getWebViewClient().onPageFinished(webView, url);
            if (browser.getLastEvaluatedJavascript().contains("java_obj.getSource(")) {
                ((SearchActivity.InJavaScriptLocalObj) browser.getJavascriptInterface("java_obj")).getSource(html, url);
            }
            // Runs main-looper tasks due within the next second.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static void tap(SearchActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.rlv_list);
        // Scrolling first gives the row a view holder; the short idle lets layout run.
        list.scrollToPosition(row);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
