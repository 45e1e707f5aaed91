/*
 * Reports each link that the selector picks from a search page and whose text contains the
 * keyword; the shared instance from getInstance keeps a set of reported URLs, so a link repeated
 * on later pages is dropped until listClear().
 */
package com.calronix.module_search.control;

import com.calronix.module_search.SearchRelultsIntf;
import com.dortetec.common.bean.SearchBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.HashSet;
import java.util.Set;

/**
 * Finds a comic search page's links whose title holds the keyword, each once until listClear().
 */
public class ComicSearchControl {

    private static final ComicSearchControl instance = new ComicSearchControl();
    private final Set<String> givenUrls = new HashSet<>();

    public static ComicSearchControl getInstance() {
        return instance;
    }

    public void listClear() {
        givenUrls.clear();
    }

    public void getSearchList(String html, String itemRule, String keyword, SearchRelultsIntf intf) {
        for (Element link : Jsoup.parse(html).select(itemRule)) {
            String url = link.absUrl("href");
            // The keyword test runs first, so a link that does not match is never remembered.
            if (link.text().contains(keyword) && givenUrls.add(url)) {
                intf.success(new SearchBean(link.text(), url));
            }
        }
    }
}
