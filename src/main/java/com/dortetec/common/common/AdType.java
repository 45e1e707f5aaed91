package com.dortetec.common.common;

/**
 * The ad networks that report to an AdLiveResult.
 */
public enum AdType {
    /**
     * Every KS listener passes this as the first argument of its AdLiveResult calls.
     */
    KS
}
