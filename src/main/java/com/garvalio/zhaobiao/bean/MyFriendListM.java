/*
 * Wraps the list of invited friends, each one an img, realname and createTime string held in the
 * nested getMyFriend class.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Invited friends (user/friend).
 */
public class MyFriendListM implements Serializable {
    /**
     * Stored by reference and null until setLists runs, so callers must tell a null list apart
     * from an empty one.
     */
    private List<getMyFriend> lists;

    public List<getMyFriend> getLists() {
        return lists;
    }

    public void setLists(List<getMyFriend> lists) {
        this.lists = lists;
    }

    /**
     * getMyFriend is a class despite its method-like name; it is Serializable, so the list holder
     * can be serialized whole.
     */
    public static class getMyFriend implements Serializable {
        private String img;
        private String realname;
        private String createTime;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
