/* Stand-in for the app's Tencent ad helper: no ad, so it reports failure. */
package com.chyuer.sdk.helper;

import android.app.Activity;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TencentAdHelper {
    public static final TencentAdHelper INSTANCE = new TencentAdHelper();

    public void showInterstitialAd(Activity activity) {
        Log.i("TencentAdHelper", "no interstitial ad");
    }

    public void showRewardAd(Activity activity, Function2<Integer, String, Unit> onError, Function0<Unit> onShow,
                             Function0<Unit> onClose, Function0<Unit> onClick) {
        onError.invoke(-1, "no ad");
    }
}
