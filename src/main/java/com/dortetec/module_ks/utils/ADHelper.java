/*
 * Loads and displays KsAdSDK splash, feed, interstitial and reward ads, reporting each outcome to
 * an AdLiveResult with AdType.KS and a format label. One shared instance reads ad slot ids from a
 * JSON config and falls back to ADConstant defaults when a slot is blank. Splash, feed and reward
 * loads follow one pattern: a static counter starting at three is decremented per attempt, and an
 * SDK error leads to another attempt. For splash and feed, an empty result also leads to another
 * attempt, and a successful load resets the counter. Interstitial loads are tried once.
 */
package com.dortetec.module_ks.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dortetec.common.common.ADConstant;
import com.dortetec.common.common.AdLiveResult;
import com.dortetec.common.common.AdType;
import com.dortetec.common.common.AlphaView;
import com.dortetec.module_ks.ConfigBean;
import com.dortetec.module_ks.intfImp.SplashAdImp;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.SplashAdExtraData;

import java.util.List;

public class ADHelper {
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    static ADHelper adHelper;
    /**
     * Parsed only once, from the JSON given to the first getInstance call; JSON passed on later
     * calls is ignored. When it is null, each id getter returns its ADConstant default.
     */
    private static ConfigBean configBean;
    private static boolean isOpenWeb;
    /**
     * Attempts left for the current splash request; each loadSplashAd call uses one, and a
     * successful load restores three.
     */
    private static int splashAdRetryCount=3;
    /**
     * Attempts left for the current feed request, handled the same way as the splash counter.
     */
    private static int feedAdRetryCount=3;
    /**
     * Package-visible so RewardVideoListener can read and reset it; loadRewardAd decrements it
     * without checking its value.
     */
    static int rewardRetryCount=3;

    public static ADHelper getInstance(String json) {
        if (adHelper == null) {
            adHelper = new ADHelper();
            configBean = GsonUtils.fromJson(json, ConfigBean.class);
        }
        return adHelper;
    }

    public boolean isInit() {
        return KsAdSDK.sHasInit.get();
    }

    /**
     * Worked trace from 3: the first call drops the counter to 2, and each error retries, at 1 and
     * then at 0. The third error sees 0 and reports OnDataNul without resetting. The counter then
     * stays 0, so the next loadSplashAd call takes the branch below, restores 3 and reports
     * onFaile without making a request.
     */
    public void loadSplashAd(ViewGroup adContainer, AdLiveResult result) {
        if (splashAdRetryCount == 0) {
            splashAdRetryCount = 3;
            result.onFaile(AdType.KS, "splash");
            return;
        }
        splashAdRetryCount--;
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
        splashAdExtraData.setDisableSlideStatus(false); //是否禁用滑动,false表示不禁用；true表示禁用
        // Rotate and shake interactions are likewise left enabled.
        splashAdExtraData.setDisableRotateStatus(false);
        splashAdExtraData.setDisableShakeStatus(false);
        loadManager.loadSplashScreenAd(new KsScene.Builder(getSplashId()).setSplashExtraData(splashAdExtraData).build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("TAG", ADConstant.ADFROM+"Splash" + s);
                // Zero here means the attempt that just failed was the last one allowed.
                if (splashAdRetryCount == 0) {
                    result.OnDataNul(AdType.KS, "splash");
                } else {
                    loadSplashAd(adContainer, result);
                }
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // A null ad retries without reporting anything; if no attempts remain, the
                // recursive call hits the zero check and reports onFaile.
                if (ksSplashScreenAd == null) {
                    loadSplashAd(adContainer, result);
                    return;
                }
                splashAdRetryCount = 3;
                showSplashAd(adContainer, ksSplashScreenAd, result);
            }
        });
    }


    private void showSplashAd(ViewGroup adContainer, KsSplashScreenAd ad, AdLiveResult result) {
        // With no container the loaded ad is dropped, and no callback is reported from here.
        if (adContainer == null) return;
        // The container and result are handed to SplashAdImp, which serves as the listener for the
        // splash view.
        View splashView = ad.getView(adContainer.getContext(), new SplashAdImp(adContainer, result));
        // Clearing first leaves the splash view as the container's only child, filling it.
        adContainer.removeAllViews();
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer.addView(splashView);
    }




    /*********************************************     ks   *************************************************************/
    public long getSplashId() {
        // Uses the configured splash slot when it is non-blank after trimming, otherwise
        // ADConstant.SPLASH_KS_AD_ID; for example " 123 " becomes 123L. A non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        return configBean != null ? (configBean.getKs_splash() != null && !StringUtils.isEmpty(configBean.getKs_splash().trim()) ? Long.parseLong(configBean.getKs_splash().trim()) : ADConstant.SPLASH_KS_AD_ID) : ADConstant.SPLASH_KS_AD_ID;
    }

    /**
     * Resolved like getSplashId, but from the feed slot, with ADConstant.FEED_KS_AD_ID as the
     * fallback.
     */
    public long getFeedId() {
        return configBean != null ? (configBean.getKs_feed() != null && !StringUtils.isEmpty(configBean.getKs_feed().trim()) ? Long.parseLong(configBean.getKs_feed().trim()) : ADConstant.FEED_KS_AD_ID) : ADConstant.FEED_KS_AD_ID;
    }

    /**
     * Resolved like getSplashId, but from the interstitial slot, with
     * ADConstant.INTERSTITIAL_KS_AD_ID as the fallback.
     */
    public long getInterId() {
        return configBean != null ? (configBean.getKs_interstitial() != null && !StringUtils.isEmpty(configBean.getKs_interstitial().trim()) ? Long.parseLong(configBean.getKs_interstitial().trim()) : ADConstant.INTERSTITIAL_KS_AD_ID) : ADConstant.INTERSTITIAL_KS_AD_ID;
    }

    /**
     * Resolved like getSplashId, but from the reward slot, with ADConstant.REWARD_KS_AD_ID as the
     * fallback.
     */
    public long getReward() {
        return configBean != null ? (configBean.getKs_reward() != null && !StringUtils.isEmpty(configBean.getKs_reward().trim()) ? Long.parseLong(configBean.getKs_reward().trim()) : ADConstant.REWARD_KS_AD_ID) : ADConstant.REWARD_KS_AD_ID;
    }

    /**
     * Uses the same three-attempt counter scheme as loadSplashAd, including onFaile on the call
     * after attempts run out.
     */
    public void loadFeedAd(AlphaView adContainer, AdLiveResult result) {
        if (feedAdRetryCount == 0) {
            feedAdRetryCount = 3;
            result.onFaile(AdType.KS, "feed");
            return;
        }
        feedAdRetryCount--;
        KsAdSDK.getLoadManager().loadFeedAd(new KsScene.Builder(getFeedId()).build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("TAG", ADConstant.ADFROM + "feed" + s);
                if (feedAdRetryCount == 0) {
                    result.OnDataNul(AdType.KS, "feed");
                } else {
                    loadFeedAd(adContainer, result);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list uses up an attempt and retries without reporting anything.
                if (list == null || list.isEmpty()) {
                    loadFeedAd(adContainer, result);
                    return;
                }
                feedAdRetryCount = 3;
                // Only the first ad of the returned batch is shown.
                KsFeedAd ad = list.get(0);
                ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        result.OnClick(AdType.KS, "feed");
                    }

                    @Override
                    public void onAdShow() {
                        result.onShow(AdType.KS, "feed");
                    }

                    @Override
                    public void onDislikeClicked() {
                        // Dislike removes the ad view from the container before onEnd is reported.
                        adContainer.removeAllViews();
                        result.onEnd(AdType.KS, "feed");
                    }
                });
                // Clearing first leaves the new feed view as the container's only child.
                adContainer.removeAllViews();
                adContainer.addView(ad.getFeedView(adContainer.getContext()));
            }
        });
    }


    /*********************************************     ks   *************************************************************/

    public void loadInterstitialAd(Activity activity, AdLiveResult result) {
        // No retry here: an SDK error goes straight to onFaile and an empty list to OnDataNul.
        KsAdSDK.getLoadManager().loadInterstitialAd(new KsScene.Builder(getInterId()).build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("TAG", ADConstant.ADFROM + "interstitial" + s);
                result.onFaile(AdType.KS, "interstitial");
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                if (list == null || list.isEmpty()) {
                    result.OnDataNul(AdType.KS, "interstitial");
                    return;
                }
                KsInterstitialAd ad = list.get(0);
                ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        result.OnClick(AdType.KS, "interstitial");
                    }

                    @Override
                    public void onAdShow() {
                        result.onShow(AdType.KS, "interstitial");
                    }

                    @Override
                    public void onAdClosed() {
                        result.onEnd(AdType.KS, "interstitial");
                    }
                });
                // Plays with sound off; show, click and close are reported through the listener
                // set above.
                ad.showInterstitialAd(activity, new KsVideoPlayConfig.Builder().videoSoundEnable(false).build());
            }
        });
    }


    public void loadRewardAd(Activity activity, AdLiveResult result) {
        // The counter is checked only in RewardVideoListener.onError, which calls this method
        // again until it reads zero; from a fresh 3 that gives three attempts.
        rewardRetryCount--;
        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(getReward()).build(), new RewardVideoListener(this, result, activity));
    }


}
