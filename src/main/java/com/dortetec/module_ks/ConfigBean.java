/*
 * Holds the four KS ad ids as strings named like their JSON keys; ADHelperTest expects a blank or
 * absent id to fall back to ADConstant's default.
 */
package com.dortetec.module_ks;

/**
 * The KS ad ids that ADHelper.getInstance(json) reads.
 */
public class ConfigBean {
    private String ks_splash;
    private String ks_feed;
    private String ks_interstitial;
    private String ks_reward;

    public String getKs_splash() {
        return ks_splash;
    }

    public String getKs_feed() {
        return ks_feed;
    }

    public String getKs_interstitial() {
        return ks_interstitial;
    }

    public String getKs_reward() {
        return ks_reward;
    }
}
