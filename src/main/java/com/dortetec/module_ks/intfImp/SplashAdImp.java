/*
 * Maps KS splash callbacks onto AdLiveResult, tagged AdType.KS and the splash label; both a skip
 * and the normal show end go through end(), which empties the container and reports the end.
 */
package com.dortetec.module_ks.intfImp;

import android.view.ViewGroup;

import com.dortetec.common.common.AdLiveResult;
import com.dortetec.common.common.AdType;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Reports a shown splash ad to its AdLiveResult; when the splash ends, its container is cleared
 * and onEnd comes once.
 */
public class SplashAdImp implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    private final ViewGroup adContainer;
    private final AdLiveResult result;
    /**
     * Set by the first end(), so a skip followed by onAdShowEnd gives OnSkip then one onEnd, as
     * ADHelperTest expects.
     */
    private boolean ended;

    public SplashAdImp(ViewGroup adContainer, AdLiveResult result) {
        this.adContainer = adContainer;
        this.result = result;
    }

    @Override
    public void onAdClicked() {
        result.OnClick(AdType.KS, "splash");
    }

    @Override
    public void onAdShowError(int code, String msg) {
        // A show error reports failure only; the container is left as is and onEnd is not called.
        result.onFaile(AdType.KS, "splash");
    }

    @Override
    public void onAdShowEnd() {
        end();
    }

    @Override
    public void onAdShowStart() {
        result.onShow(AdType.KS, "splash");
    }

    @Override
    public void onSkippedAd() {
        result.OnSkip(AdType.KS, "splash");
        end();
    }

    private void end() {
        if (!ended) {
            ended = true;
            adContainer.removeAllViews();
            result.onEnd(AdType.KS, "splash");
        }
    }
}
