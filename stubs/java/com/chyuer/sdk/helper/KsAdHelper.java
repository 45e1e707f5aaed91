/* Stand-in for the app's KS ad helper: no ad, so it reports failure. */
package com.chyuer.sdk.helper;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KsAdHelper {
    public static final KsAdHelper INSTANCE = new KsAdHelper();

    public void showInterstitialAd(Activity activity, Function0<Unit> onFail, Function0<Unit> onClose) {
        onFail.invoke();
    }
}
