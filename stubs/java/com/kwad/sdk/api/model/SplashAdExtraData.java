/* Stand-in for the KS ad SDK, which can't be had here. */
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public void setDisableSlideStatus(boolean disable) {
    }

    public void setDisableRotateStatus(boolean disable) {
    }

    public void setDisableShakeStatus(boolean disable) {
    }
}
