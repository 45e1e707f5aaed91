/*
 * Maps KS reward video callbacks onto AdLiveResult, each tagged AdType.KS and the reward label: a
 * click, play start as show, play error as failure, skip to end as skip, page dismiss as end.
 */
package com.dortetec.module_ks.intfImp;

import com.dortetec.common.common.AdLiveResult;
import com.dortetec.common.common.AdType;
import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Reports a reward video's play to its AdLiveResult; onEnd comes once, when its page closes.
 */
public class RewardVideoAdImp implements KsRewardVideoAd.RewardAdInteractionListener {

    private final AdLiveResult result;
    /**
     * One listener per shown ad; once set, later page dismissals report nothing.
     */
    private boolean ended;

    public RewardVideoAdImp(AdLiveResult result) {
        this.result = result;
    }

    @Override
    public void onAdClicked() {
        result.OnClick(AdType.KS, "adsteer_reward");
    }

    @Override
    public void onPageDismiss() {
        if (!ended) {
            ended = true;
            result.onEnd(AdType.KS, "adsteer_reward");
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // The error code and extra are not passed on, only that the play failed.
        result.onFaile(AdType.KS, "adsteer_reward");
    }

    @Override
    public void onVideoPlayStart() {
        result.onShow(AdType.KS, "adsteer_reward");
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        result.OnSkip(AdType.KS, "adsteer_reward");
    }
}
