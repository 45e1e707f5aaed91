package com.dortetec.common.common;

/**
 * Log prefix and the default KS ad ids, used when the config gives none.
 */
public class ADConstant {
    public static final String ADFROM = "KS_";
    /**
     * ADHelper uses these when a config id is blank or missing, as ADHelperTest checks.
     */
    public static final long SPLASH_KS_AD_ID = 4000000001L;
    public static final long FEED_KS_AD_ID = 4000000002L;
    public static final long INTERSTITIAL_KS_AD_ID = 4000000003L;
    public static final long REWARD_KS_AD_ID = 4000000004L;
}
