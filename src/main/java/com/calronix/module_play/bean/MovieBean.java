package com.calronix.module_play.bean;

import java.io.Serializable;

/**
 * A movie whose detail page is at detailUrl.
 */
public class MovieBean implements Serializable {
    /**
     * MagnetDetailActivity.start() passes this on as the "url" extra.
     */
    public String detailUrl;
}
