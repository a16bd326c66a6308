package com.garvalio.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * User centre data from mine/personage; passed between screens as "bean",
 * so every nested class is Serializable too.
 */
public class UserInfoDataM implements Serializable {
    private UserBean user;
    private UserinfoBean userinfo;
    private UserFundsBean userFunds;
    private CollBean coll;
    private FootprintBean footprint;
    private int messageCount;
    private String tel;
    private List<UserCommissionBean> userCommission;
    private List<UserBalanceBean> userBalance;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public UserFundsBean getUserFunds() {
        return userFunds;
    }

    public void setUserFunds(UserFundsBean userFunds) {
        this.userFunds = userFunds;
    }

    public CollBean getColl() {
        return coll;
    }

    public void setColl(CollBean coll) {
        this.coll = coll;
    }

    public FootprintBean getFootprint() {
        return footprint;
    }

    public void setFootprint(FootprintBean footprint) {
        this.footprint = footprint;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<UserCommissionBean> getUserCommission() {
        return userCommission;
    }

    public void setUserCommission(List<UserCommissionBean> userCommission) {
        this.userCommission = userCommission;
    }

    public List<UserBalanceBean> getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(List<UserBalanceBean> userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * type: 1 企业, 2 vip, 3 svip; fid "0" = main account.
     */
    public static class UserBean implements Serializable {
        private String img;
        private int id;
        private int type;
        private String fid;
        private String phone;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * status: company review state "0"/"1"/"2".
     */
    public static class UserinfoBean implements Serializable {
        private String realname;
        private String company;
        private String tel;
        private String wechat;
        private String position;
        private String email;
        private int province;
        private int city;
        private int county;
        private String vocation_id;
        private String status;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getCounty() {
            return county;
        }

        public void setCounty(int county) {
            this.county = county;
        }

        public String getVocation_id() {
            return vocation_id;
        }

        public void setVocation_id(String vocation_id) {
            this.vocation_id = vocation_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class UserFundsBean implements Serializable {
        private String money;
        private String commission;
        private String allowance;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getAllowance() {
            return allowance;
        }

        public void setAllowance(String allowance) {
            this.allowance = allowance;
        }
    }

    public static class CollBean implements Serializable {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class FootprintBean implements Serializable {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class UserCommissionBean implements Serializable {
        private String reason;
        private String addTime;
        private String money;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    public static class UserBalanceBean implements Serializable {
        private String reason;
        private String addTime;
        private String balance;
        private String money;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
