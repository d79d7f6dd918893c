/*
 * Sells membership. It loads the product list into a horizontal list and keeps one item selected;
 * the pay button opens PayMethodDialog, with this activity passed as its IPayListener. pay creates
 * an order for the selected product, keeps the order id and hands the returned payment info to
 * WXPay. When the WECHAT_PAY_SUCCESS string arrives over EventBus, queryPayOrder asks the server
 * whether that order is paid and closes the page if it is. Each request repeats itself from
 * onRequestExpired, which RequestManager calls after refreshing an expired account id.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.VipAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.constants.Constants;
import com.elnorio.jiamixiangceguanjia.ilistener.IPayListener;
import com.elnorio.jiamixiangceguanjia.ilistener.IRequestListener;
import com.elnorio.jiamixiangceguanjia.model.entity.ProductListBean;
import com.elnorio.jiamixiangceguanjia.model.params.LoginParams;
import com.elnorio.jiamixiangceguanjia.utils.JsonUtil;
import com.elnorio.jiamixiangceguanjia.widget.dialog.PayMethodDialog;
import com.elnorio.jiamixiangceguanjia.wxpay.WXPay;
import com.elnorio.jiamixiangceguanjia.wxpay.WXPayInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 开通会员：商品列表、选择支付方式、下单后调起微信支付，支付结果以服务端查询为准
 */
public class OpenVipActivity extends BaseActivity implements IPayListener {

    private VipAdapter mAdapter;
    /**
     * Shared with VipAdapter, so the screen refreshes by refilling this list and notifying the
     * adapter.
     */
    private List<ProductListBean.ResultBean> mData = new ArrayList<>();
    /**
     * Null until the product list has loaded with at least one item; showPayDialog does nothing
     * while it is null.
     */
    private ProductListBean.ResultBean mSelected;
    /**
     * Set by pay from the order response and read by queryPayOrder, so a query only makes sense
     * after an order was created.
     */
    private String mOrderId;
    /** 服务端确认已支付 */
    private boolean mPaid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
    }

    @Override
    protected void setData() {
        setTitle("开通会员");
        RecyclerView rv = findViewById(R.id.rv);
        mAdapter = new VipAdapter(R.layout.item_vip, mData);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getProductList();
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> select(position));
        TextView tvPay = findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(v -> showPayDialog());
    }

    /**
     * Clears every item's flag before marking the chosen one, so at most one product shows as
     * selected; the full redraw repaints both the old item and the new one.
     */
    private void select(int position) {
        for (ProductListBean.ResultBean bean : mData) {
            bean.setSelected(false);
        }
        mSelected = mData.get(position);
        mSelected.setSelected(true);
        mAdapter.notifyDataSetChanged();
    }

    private void showPayDialog() {
        if (mSelected != null) {
            // The amount becomes text by string concatenation; for example, an amount of 30
            // becomes "30".
            new PayMethodDialog(this, 1, mSelected.getAmount() + "", this).show();
        }
    }

    private void getProductList() {
        mRequestManager.doPost(this, "https://api.example/safe-photo/product/productList", new LoginParams(this).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String msg) {
                // Clearing first means a repeated call replaces the list instead of appending
                // duplicates.
                mData.clear();
                mData.addAll(JsonUtil.parse(msg, ProductListBean.class).getResult());
                // With no products nothing gets selected, so the pay button stays inert.
                if (mData.isEmpty()) {
                    return;
                }
                // Selecting the first product gives the pay dialog an amount before it can be
                // shown just below.
                select(0);
                // 从入侵照片过来时直接选择支付方式
                if (getIntent().getBooleanExtra("show_dialog", false)) {
                    showPayDialog();
                }
            }

            @Override
            public void onRequestExpired() {
                // Reached after RequestManager has fetched a new account id, so the whole request
                // is sent again.
                getProductList();
            }
        }, true);
    }

    @Override
    public void pay(String payType) {
        // Sends the selected product's id together with the payment method that the dialog
        // reported.
        RequestBody body = new LoginParams(this).put("productId", mSelected.getId()).put("payType", payType).toBody();
        mRequestManager.doPost(this, "https://api.example/safe-photo/order/create", body, new IRequestListener() {
            @Override
            public void onRequestSuccess(String msg) {
                // Only the "result" object of the response is mapped onto WXPayInfo.
                WXPayInfo info = new Gson().fromJson(result(msg), WXPayInfo.class);
                mOrderId = info.getOrderId();
                // The order id is stored before payment starts because the later confirmation
                // query needs it.
                WXPay.pay(OpenVipActivity.this, Constants.WECHAT_APP_ID, info);
            }

            @Override
            public void onRequestExpired() {
                pay(payType);
            }
        }, true);
    }

    private void queryPayOrder() {
        RequestBody body = new LoginParams(this).put("orderId", mOrderId).toBody();
        mRequestManager.doPost(this, "https://api.example/safe-photo/order/queryPayOrder", body, new IRequestListener() {
            @Override
            public void onRequestSuccess(String msg) {
                // The server's "paid" flag, not the payment app's reply, decides whether the
                // payment succeeded.
                mPaid = result(msg).get("paid").getAsBoolean();
                Toast.makeText(OpenVipActivity.this, mPaid ? "支付成功" : "订单未支付", Toast.LENGTH_SHORT).show();
                if (mPaid) {
                    closeSelf();
                }
            }

            @Override
            public void onRequestExpired() {
                queryPayOrder();
            }
        }, true);
    }

    /**
     * Every String event arrives here, but only the WECHAT_PAY_SUCCESS constant triggers a query.
     */
    @Subscribe
    public void eventBus(String msg) {
        // 微信返回成功后向服务端确认
        if (msg.equals(Constants.WECHAT_PAY_SUCCESS)) {
            queryPayOrder();
        }
    }

    /**
     * Extracts the inner object from a body such as {"result":{"paid":true}}, giving
     * {"paid":true}.
     */
    private JsonObject result(String msg) {
        return JsonParser.parseString(msg).getAsJsonObject().getAsJsonObject("result");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving without a confirmed payment, including backing out, posts "goto_vip"; after a
        // confirmed payment nothing is posted.
        if (!mPaid) {
            EventBus.getDefault().post("goto_vip");
        }
    }
}
