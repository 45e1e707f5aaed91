/* Stand-in for the KS ad SDK, which can't be had here. */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    public static class Builder {
        /**
         * Drops posId, unlike the SDK.
         */
        public Builder(long posId) {
        }

        public Builder setSplashExtraData(SplashAdExtraData data) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
