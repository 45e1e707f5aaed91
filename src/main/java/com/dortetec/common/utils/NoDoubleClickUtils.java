package com.dortetec.common.utils;

/**
 * Tells a tap that comes too soon after the last one.
 */
public class NoDoubleClickUtils {

    private static final long SPACE_TIME = 800;
    private static long lastClickTime;

    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // Static state, so a tap on one control blocks every other for 800 ms. A rejected tap
        // doesn't restart the wait.
        if (now - lastClickTime < SPACE_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
