/*
 * Holds one footprint row. The outer object carries its own id, aid, uid, issuer_id, type, status,
 * createTime and addr, and the viewed item sits in a nested InfoBean. Both levels have id, type
 * and createTime fields, so getId() and getInfo().getId() can differ, and callers must pick the
 * right one. All values are strings that start as null, and the nested bean is Serializable like
 * its parent.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Footprint row (mine/history type 4, tenders).
 */
public class MyFootM1 implements Serializable {
    /**
     * Separate from info's id; nothing here keeps the two, or aid, equal.
     */
    private String id;
    private String aid;
    private String uid;
    private String issuer_id;
    private String type;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    private String status;
    private String createTime;
    private String addr;
    private InfoBean info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIssuer_id() {
        return issuer_id;
    }

    public void setIssuer_id(String issuer_id) {
        this.issuer_id = issuer_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Carries three strings named time, publishTime and createTime with nothing tying one to
     * another, so callers choose which to show.
     */
    public static class InfoBean implements Serializable {
        private String id;
        private String type;
        private String title;
        private String content;
        private String province;
        /**
         * seeNum is text, so comparing rows by it needs parsing; as strings "100" sorts before
         * "20".
         */
        private String seeNum;
        private String time;
        private String publishTime;
        private String createTime;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getSeeNum() {
            return seeNum;
        }

        public void setSeeNum(String seeNum) {
            this.seeNum = seeNum;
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
    }
}
