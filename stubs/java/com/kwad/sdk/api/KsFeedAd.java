/* Stand-in for the KS ad SDK, which can't be had here. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A served feed ad is a plain green view, shown at once. */
public class KsFeedAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(0xFF4CAF50);
        listener.onAdShow();
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}
