/*
 * Reports every link the selector picks from a movie search page, without a keyword test or any
 * memory of earlier pages.
 */
package com.calronix.module_search.control;

import com.calronix.module_search.SearchRelultsIntf;
import com.dortetec.common.bean.SearchBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Finds every result link of a movie search page.
 */
public class MovieSearchControl {

    private static final MovieSearchControl instance = new MovieSearchControl();

    public static MovieSearchControl getInstance() {
        return instance;
    }

    public void getSearchList(String url, String html, String itemRule, SearchRelultsIntf intf) {
        // Passing the page URL as base makes absUrl resolve relative hrefs, e.g. /play/2 against
        // the page's host.
        for (Element link : Jsoup.parse(html, url).select(itemRule)) {
            intf.success(new SearchBean(link.text(), link.absUrl("href")));
        }
    }
}
