/* Stand-in for the KS ad SDK, which can't be had here. */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Every load fails, unless a test's own serve() gave an ad of that kind. */
public class KsLoadManager {
    private final List<Object> served = new ArrayList<>();
    public int requests;

    public void serve(Object ad) {
        served.add(ad);
    }

    /**
     * In this stub a load takes the first ad of its kind given to serve(), counts the request and
     * answers at once on the calling thread; the KS SDK requests ads over the network instead.
     */
    private <T> T take(Class<T> kind) {
        requests++;
        for (Object ad : served) {
            if (kind.isInstance(ad)) {
                served.remove(ad);
                return kind.cast(ad);
            }
        }
        return null;
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsSplashScreenAd ad = take(KsSplashScreenAd.class);
        if (ad == null) listener.onError(40003, "no ad"); else listener.onSplashScreenAdLoad(ad);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        KsRewardVideoAd ad = take(KsRewardVideoAd.class);
        if (ad == null) listener.onError(40003, "no ad"); else listener.onRewardVideoAdLoad(Collections.singletonList(ad));
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        KsFeedAd ad = take(KsFeedAd.class);
        if (ad == null) listener.onError(40003, "no ad"); else listener.onFeedAdLoad(Collections.singletonList(ad));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsInterstitialAd ad = take(KsInterstitialAd.class);
        if (ad == null) listener.onError(40003, "no ad"); else listener.onInterstitialAdLoad(Collections.singletonList(ad));
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }
}
