/* Stand-in for the KS ad SDK, which can't be had here. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A served splash is a plain orange view, shown at once. */
public class KsSplashScreenAd {

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = new View(context);
        view.setBackgroundColor(0xFFFF9800);
        listener.onAdShowStart();
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
