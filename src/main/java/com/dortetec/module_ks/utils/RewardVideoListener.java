/*
 * Handles reward video load results for ADHelper.loadRewardAd. On an error it asks the helper to
 * load again, or, once ADHelper.rewardRetryCount has reached zero, restores it to three and
 * reports onFaile. A loaded ad plays with sound in the held activity.
 */
package com.dortetec.module_ks.utils;

import android.app.Activity;
import android.util.Log;

import com.dortetec.common.common.ADConstant;
import com.dortetec.common.common.AdLiveResult;
import com.dortetec.common.common.AdType;
import com.dortetec.module_ks.intfImp.RewardVideoAdImp;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

class RewardVideoListener implements KsLoadManager.RewardVideoAdListener {

    final  Activity activity;

    final ADHelper helper;
    final AdLiveResult result;

    RewardVideoListener(ADHelper helper, AdLiveResult result, Activity activity) {
        this.helper = helper;
        this.result = result;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        Log.e("TAG", ADConstant.ADFROM + "reward" + s);
        // Trace from 3: successive loads drop the counter to 2, 1 and 0; the third error sees 0,
        // resets it to 3 and reports failure.
        if (ADHelper.rewardRetryCount == 0) {
            ADHelper.rewardRetryCount = 3;
            result.onFaile(AdType.KS, "adsteer_reward");
        } else {
            helper.loadRewardAd(activity, result);
        }
    }

    @Override
    public void onRewardVideoResult(List<KsRewardVideoAd> list) {
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // Only a non-empty list shows an ad; an empty list ends the request with no callback and
        // leaves the counter unchanged.
        if (list.size() > 0) {
            ADHelper.rewardRetryCount = 3;
            // Interaction events for the first ad go to a RewardVideoAdImp built around the same
            // result.
            list.get(0).setRewardAdInteractionListener(new RewardVideoAdImp(result));
            list.get(0).showRewardVideoAd(activity, new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(true)
                    .build());
        }
    }
}
