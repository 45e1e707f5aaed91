package com.calronix.module_search;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands each finished page's HTML and URL to the page's java_obj bridge (getSource).
 */
public class SearchWebClient extends WebViewClient {

    private final String type;

    public SearchWebClient(String type) {
        this.type = type;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("SearchWebClient", type + " " + url);
        // The page must expose a java_obj bridge with getSource(html, url). The result callback is
        // null because the HTML comes back through the bridge.
        view.evaluateJavascript("window.java_obj.getSource(document.documentElement.outerHTML, location.href);", null);
    }
}
