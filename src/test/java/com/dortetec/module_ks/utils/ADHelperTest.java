/*
 * Tests ADHelper against the stubbed KS load manager: a dynamic proxy logs the name of each
 * AdLiveResult call in order, serve() decides which loads get an ad, and the requests counter
 * shows how many loads each call made.
 */
package com.dortetec.module_ks.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;

import com.dortetec.common.common.ADConstant;
import com.dortetec.common.common.AdLiveResult;
import com.dortetec.common.common.AlphaView;
import com.dortetec.module_ks.intfImp.SplashAdImp;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADHelperTest {
    final List<String> calls = new ArrayList<>();
    /**
     * Only method names are logged, so the ad type and label are not checked.
     */
    final AdLiveResult result = (AdLiveResult) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{AdLiveResult.class}, (proxy, method, args) -> calls.add(method.getName()));
    final KsLoadManager ks = KsAdSDK.getLoadManager();
    final ADHelper helper = ADHelper.getInstance(null);
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final AlphaView container = new AlphaView(activity, null);

    @Test
    public void splashTriesThreeTimesThenRestsShowsAServedAdAndEndsOnce() {
        // Two calls with nothing served make three requests; the third call then gets the served
        // ad.
        int requests = ks.requests;
        helper.loadSplashAd(container, result);
        helper.loadSplashAd(container, result);
        assertEquals(3, ks.requests - requests);
        ks.serve(new KsSplashScreenAd());
        helper.loadSplashAd(container, result);
        // -1 is MATCH_PARENT, so the shown splash view fills the container's height.
        assertEquals(-1, container.getChildAt(0).getLayoutParams().height);
        SplashAdImp splash = new SplashAdImp(container, result);
        splash.onSkippedAd();
        splash.onAdShowEnd();
        assertEquals(0, container.getChildCount());
        assertEquals(asList("OnDataNul", "onFaile", "onShow", "OnSkip", "onEnd"), calls);
    }

    @Test
    public void rewardTriesThreeTimesAlsoAfterLoadedAds() {
        for (int i = 0; i < 3; i++) {
            ks.serve(new KsRewardVideoAd());
            helper.loadRewardAd(activity, result);
        }
        // Even after three served ads, a load with none served makes three requests and reports
        // one failure.
        int requests = ks.requests;
        helper.loadRewardAd(activity, result);
        assertEquals(3, ks.requests - requests);
        assertEquals(asList("onShow", "onEnd", "onShow", "onEnd", "onShow", "onEnd", "onFaile"), calls);
    }

    @Test
    public void feedAndInterstitialReachTheirContainerAndResult() {
        ks.serve(new KsFeedAd());
        helper.loadFeedAd(container, result);
        assertEquals(1, container.getChildCount());
        // Nothing is served yet, so this load reports onFaile; the served one then gives onShow
        // and onEnd.
        helper.loadInterstitialAd(activity, result);
        ks.serve(new KsInterstitialAd());
        helper.loadInterstitialAd(activity, result);
        assertEquals(asList("onShow", "onFaile", "onShow", "onEnd"), calls);
    }

    @Test
    public void configIsReadOnceAndBlankOrMissingIdsFallBack() {
        // Clears the static instance so the config below is the one read.
        ADHelper.adHelper = null;
        // The blank splash id falls back to the default, and the spaced feed id is expected to
        // give 42.
        ADHelper configured = ADHelper.getInstance("{\"ks_splash\":\" \",\"ks_feed\":\" 42 \"}");
        // The second config is ignored and the same instance returns.
        assertSame(configured, ADHelper.getInstance("{\"ks_splash\":\"7\"}"));
        assertEquals(ADConstant.SPLASH_KS_AD_ID, configured.getSplashId());
        assertEquals(42, configured.getFeedId());
        assertEquals(ADConstant.REWARD_KS_AD_ID, configured.getReward());
    }
}
