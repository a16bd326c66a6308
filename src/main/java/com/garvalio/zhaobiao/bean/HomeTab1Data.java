/*
 * Three-level serializable shape of the tender list response. HomeTab1Data holds data, a
 * getAllData that carries the row list together with scoin and snum. Each getData is one row.
 * Every value is a String, so callers must do any comparing or parsing themselves. No field is
 * initialised, so each level is null until its setter runs.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Tender list (ztender/lists), parsed from the whole response of myPost.
 */
public class HomeTab1Data implements Serializable {
    /**
     * Null until setData is called, so reaching the rows through getData().getData() needs a null
     * check at each level.
     */
    private getAllData data;

    public getAllData getData() {
        return data;
    }

    public void setData(getAllData data) {
        this.data = data;
    }

    /**
     * scoin: coins to unlock a tender; snum: friends to share it with instead.
     */
    public static class getAllData implements Serializable {
        /**
         * The row list; null until setData is called on this object.
         */
        private List<getData> data;
        /**
         * Kept as a String, so a caller turning it into a number must handle null or non-numeric
         * text.
         */
        private String scoin;
        private String snum;

        public List<getData> getData() {
            return data;
        }

        public void setData(List<getData> data) {
            this.data = data;
        }

        public String getScoin() {
            return scoin;
        }

        public void setScoin(String scoin) {
            this.scoin = scoin;
        }

        public String getSnum() {
            return snum;
        }

        public void setSnum(String snum) {
            this.snum = snum;
        }

        /**
         * vip "1" = this user may open the detail.
         */
        public static class getData implements Serializable {
            private String id;
            private String type;
            private String title;
            private String cate;
            private String seeNum;
            private String province;
            /**
             * time, publishTime and createTime are kept as three separate Strings. Nothing here
             * parses them or picks one of them.
             */
            private String time;
            private String publishTime;
            private String createTime;
            /**
             * A String, not a boolean, so the check against "1" must compare text. Null or any
             * other string does not match.
             */
            private String vip;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCate() {
                return cate;
            }

            public void setCate(String cate) {
                this.cate = cate;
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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getVip() {
                return vip;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }
        }

        /**
         * Not read by the app.
         */
        public static class getAt implements Serializable {
        }
    }
}
