/*
 * Groups five rule objects, each a small Serializable bean with a String value. Three of them,
 * CommunityRateBean, CommunityMoneyBean and WithdrawFeeBean, also hold an int named after the
 * bean. That int starts at 0 rather than null, so an unset rule cannot be told apart from a zero
 * one by looking at it. The outer object keeps references to the nested beans, and each is null
 * until its setter runs.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

/**
 * Task centre rules (mine/task).
 */
public class TaskCenterData implements Serializable {
    /**
     * getUser_rate() returns null until it is set, so reading getUser_rate().getValue() needs a
     * check first.
     */
    private UserRateBean user_rate;
    private RefundDayBean refund_day;
    private CommunityRateBean community_rate;
    private CommunityMoneyBean community_money;
    private WithdrawFeeBean withdraw_fee;

    public UserRateBean getUser_rate() {
        return user_rate;
    }

    public void setUser_rate(UserRateBean user_rate) {
        this.user_rate = user_rate;
    }

    public RefundDayBean getRefund_day() {
        return refund_day;
    }

    public void setRefund_day(RefundDayBean refund_day) {
        this.refund_day = refund_day;
    }

    public CommunityRateBean getCommunity_rate() {
        return community_rate;
    }

    public void setCommunity_rate(CommunityRateBean community_rate) {
        this.community_rate = community_rate;
    }

    public CommunityMoneyBean getCommunity_money() {
        return community_money;
    }

    public void setCommunity_money(CommunityMoneyBean community_money) {
        this.community_money = community_money;
    }

    public WithdrawFeeBean getWithdraw_fee() {
        return withdraw_fee;
    }

    public void setWithdraw_fee(WithdrawFeeBean withdraw_fee) {
        this.withdraw_fee = withdraw_fee;
    }

    public static class UserRateBean implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class RefundDayBean implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class CommunityRateBean implements Serializable {
        /**
         * An int kept beside the text value; the two can disagree because neither setter updates
         * the other, e.g. community_rate 3 with value "5".
         */
        private int community_rate;
        private String value;

        /**
         * Shares its name with the outer getCommunity_rate(), which returns the bean; this one
         * returns the int inside it.
         */
        public int getCommunity_rate() {
            return community_rate;
        }

        public void setCommunity_rate(int community_rate) {
            this.community_rate = community_rate;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class CommunityMoneyBean implements Serializable {
        /**
         * Same pairing as CommunityRateBean: community_money defaults to 0 and is set
         * independently of value.
         */
        private int community_money;
        private String value;

        public int getCommunity_money() {
            return community_money;
        }

        public void setCommunity_money(int community_money) {
            this.community_money = community_money;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class WithdrawFeeBean implements Serializable {
        /**
         * Same pattern again: the int and the String value are set independently, and the outer
         * getWithdraw_fee() returns this bean, not the int.
         */
        private int withdraw_fee;
        private String value;

        public int getWithdraw_fee() {
            return withdraw_fee;
        }

        public void setWithdraw_fee(int withdraw_fee) {
            this.withdraw_fee = withdraw_fee;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
