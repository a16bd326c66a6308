/*
 * Serializable wrapper whose data field holds one tender's detail fields, all Strings with plain
 * accessors. Nothing is initialised, so data and each of its fields stay null until set.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Tender detail (ztender/detail): the row sits under "data".
 */
public class HomeTab1DetailData implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * content is HTML.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String type;
        private String seeNum;
        private String province;
        /**
         * A String rather than a boolean, so a caller has to compare its text to learn whether the
         * tender is collected.
         */
        private String isCollect;
        /**
         * Stored as given, with no escaping or change here, so code that displays it must load it
         * as markup.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSeeNum() {
            return seeNum;
        }

        public void setSeeNum(String seeNum) {
            this.seeNum = seeNum;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
