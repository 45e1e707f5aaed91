package com.calronix.module_search;

import com.dortetec.common.bean.SearchBean;

/**
 * Receives each result that a search control finds in a page.
 */
public interface SearchRelultsIntf {

    /**
     * Called once for each link a control keeps, in document order.
     */
    void success(SearchBean data);
}
