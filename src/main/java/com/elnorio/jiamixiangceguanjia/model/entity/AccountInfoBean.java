/*
 * Holds an account-info response: an outer object wrapping a ResultBean with profile and
 * membership fields, which are exposed through getters only.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

/**
 * 账号信息的返回
 */
public class AccountInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String mobile;
        private String nickName;
        private String headImg;
        /** NORMAL 或 VIP */
        private String type;
        /**
         * Kept alongside the type string; both membership fields are stored exactly as received.
         */
        private boolean vipAccount;
        private String vipExpireTime;
        private String dataId;

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getType() {
            return type;
        }

        public boolean isVipAccount() {
            return vipAccount;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }

        public String getDataId() {
            return dataId;
        }
    }
}
