/*
 * Groups two lists for the membership screen. One holds plans, each with id, title, money and an
 * isCheck flag. The other holds privileges, each an img and a describe text. The setters store the
 * list references they are given, so later changes to those lists show through the getters.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Membership plans and privileges (member/lists).
 */
public class MemberM implements Serializable {
    /**
     * Null until setMember runs, so for callers an empty list and a missing list are different
     * cases.
     */
    private List<MemberBean> member;
    private List<PrivilegeBean> privilege;

    public List<MemberBean> getMember() {
        return member;
    }

    public void setMember(List<MemberBean> member) {
        this.member = member;
    }

    public List<PrivilegeBean> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<PrivilegeBean> privilege) {
        this.privilege = privilege;
    }

    /**
     * isCheck is the selection on screen: "1" chosen.
     */
    public static class MemberBean implements Serializable {
        private String id;
        private String title;
        /**
         * money is text, so totals or comparisons need parsing first, along with a null check.
         */
        private String money;
        /**
         * Nothing here keeps only one plan chosen; a caller that marks a new plan must clear
         * isCheck on the others itself.
         */
        private String isCheck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }
    }

    public static class PrivilegeBean implements Serializable {
        private String img;
        private String describe;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
