/*
 * Holds the reply of the verification-code login; the nested ResultBean carries the account id and
 * token. Neither level has setters, so a parser fills the fields.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

/**
 * 验证码登录的返回
 */
public class LoginResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String accountId;
        private String token;

        public String getAccountId() {
            return accountId;
        }

        public String getToken() {
            return token;
        }
    }
}
