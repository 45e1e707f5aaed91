/*
 * Holds site search rules as read from JSON; the fields have no setters, so they are filled by
 * reflection and stay null for any key the source lacks.
 */
package com.calronix.module_search.bean;

import java.util.List;

/**
 * The search rules of assets/defaultData/defRules.json.
 */
public class DefRules {

    private List<DataBean> data;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String hostUrl;
        private String searchqian;
        private String searchPagekey;
        private String searchhou;
        private String itemRule;

        public String getHostUrl() {
            return hostUrl;
        }

        public String getSearchqian() {
            return searchqian;
        }

        public String getSearchPagekey() {
            return searchPagekey;
        }

        public String getSearchhou() {
            return searchhou;
        }

        public String getItemRule() {
            return itemRule;
        }
    }
}
