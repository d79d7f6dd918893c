/*
 * Lists the products offered for membership purchase. Each ResultBean has a server id, a name and
 * an amount, plus a selected flag that the client toggles through setSelected.
 */
package com.elnorio.jiamixiangceguanjia.model.entity;

import java.util.List;

/**
 * 会员商品列表的返回
 */
public class ProductListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        /**
         * Parsed as a double; binary floating point cannot hold most decimal prices exactly, for
         * example 0.1.
         */
        private double amount;
        /** 仅本地选中状态 */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
