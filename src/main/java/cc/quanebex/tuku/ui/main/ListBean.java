/*
 * Shape of the news list answer: a dataList of rows, each with a title and url. With no setters or
 * constructors, these fields can only be filled from outside by reflection, as when the answer is
 * parsed from JSON.
 */
package cc.quanebex.tuku.ui.main;

import java.util.List;

public class ListBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
