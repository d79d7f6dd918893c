/*
 * Lists the server endpoint addresses as interface constants, which are implicitly public, static
 * and final.
 */
package com.elnorio.jiamixiangceguanjia.constants;

public interface Url {

    /**
     * Every endpoint below is built by appending a path to this base, so changing it moves all
     * requests at once.
     */
    String BASE_URL = "https://api.service.example";

    String LOGOUT = BASE_URL + "/safe-photo/account/logout";
    String LOGIN = BASE_URL + "/safe-photo/account/login";
    String QUICK_LOGIN = BASE_URL + "/safe-photo/account/quickLogin";
    String ADD_FEED_BACK = BASE_URL + "/safe-photo/common/addFeedback";
    String GET_ACCOUNT_INFO = BASE_URL + "/safe-photo/account/getAccountInfo";
    /**
     * Paths fall under two prefixes, safe-photo and standard; this one and the last three use
     * standard.
     */
    String GET_APP_INFO = BASE_URL + "/standard/common/base";
    String SEND_VERIFY_CODE = BASE_URL + "/safe-photo/account/sendVerifyCode";
    String PRODUCT_LIST = BASE_URL + "/safe-photo/product/productList";
    String PAY_CHANNEL = BASE_URL + "/safe-photo/product/payChannel";
    String CREATE = BASE_URL + "/safe-photo/order/create";
    String SUBMIT_ORDER = BASE_URL + "/safe-photo/order/submitOrder";
    String QUERY_PAY_ORDER = BASE_URL + "/safe-photo/order/queryPayOrder";
    String CANCEL_ACCOUNT = BASE_URL + "/safe-photo/account/applyAccountCancel";
    String CANCEL_ACCOUNT_CANCEL = BASE_URL + "/standard/account/cancelAccountCancel";
    String GET_CANCEL_APPLY_INFO = BASE_URL + "/standard/account/getCancelApplyInfo";
    String GET_NEW_ACCOUNT_ID = BASE_URL + "/standard/account/getNewAccountId";


}
