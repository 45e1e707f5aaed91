/* Stand-in for the KS ad SDK, which can't be had here. */
package com.kwad.sdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdSDK {
    public static final AtomicBoolean sHasInit = new AtomicBoolean();
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
