/*
 * Wraps the personal-center reply; the nested PersonalServiceVosBean exposes each service entry's
 * title and logo string, which a parser fills.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

/**
 * 个人中心的返回
 */
public class MineCenterBean {

    public static class ResultBean {

        public static class PersonalServiceVosBean {
            private String title;
            private String logo;

            public String getTitle() {
                return title;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
