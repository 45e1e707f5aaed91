package com.dortetec.common.bean;

import java.io.Serializable;

/**
 * One search result: its title and the page it links to.
 */
public class SearchBean implements Serializable {

    /**
     * Travels serialized in the "bean" extra, so both fields must stay serializable.
     */
    private final String movieNAme;
    private final String movieUrl;

    public SearchBean(String movieNAme, String movieUrl) {
        this.movieNAme = movieNAme;
        this.movieUrl = movieUrl;
    }

    public String getMovieNAme() {
        return movieNAme;
    }

    public String getMovieUrl() {
        return movieUrl;
    }
}
