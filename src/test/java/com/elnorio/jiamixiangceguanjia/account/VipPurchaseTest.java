/*
 * Tests the VIP purchase screen and the WeChat pay result entry point under Robolectric against
 * canned product, order and order-query answers set in setUp. A purchase runs from loading the
 * product list, through selecting a product and confirming in the pay dialog, to creating a
 * WECHAT_PAY order. The WeChat result then reaches WXPayEntryActivity, which either queries the
 * order or only toasts. WeChat is not installed in the test environment, so the pay call itself
 * ends in a toast, and success is simulated by calling onResp with a PayResp. EventBus events are
 * collected to check what the flow posts.
 */
package com.elnorio.jiamixiangceguanjia.account;

import static com.elnorio.jiamixiangceguanjia.AppDriver.idle;
import static com.elnorio.jiamixiangceguanjia.AppDriver.launch;
import static com.elnorio.jiamixiangceguanjia.AppDriver.texts;
import static com.elnorio.jiamixiangceguanjia.AppDriver.toast;
import static com.elnorio.jiamixiangceguanjia.account.FakeApi.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.OpenVipActivity;
import com.elnorio.jiamixiangceguanjia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    static final String LIST = "/safe-photo/product/productList", CREATE = "/safe-photo/order/create",
            QUERY = "/safe-photo/order/queryPayOrder";

    @Before
    public void setUp() throws Exception {
        FakeApi.start();
        // Two products; the monthly one at 12.9 and the yearly one at 68.8 supply the prices the
        // dialogs must show.
        answer(LIST, ok("[{\"id\":\"vip_month\",\"name\":\"月度会员\",\"amount\":12.9},"
                + "{\"id\":\"vip_year\",\"name\":\"年度会员\",\"amount\":68.8}]"));
        answer(CREATE, ok("{\"orderId\":\"O1\",\"partnerid\":\"1900000109\",\"prepayid\":\"wxO1\",\"noncestr\":\"n1\","
                + "\"timestamp\":1700000000,\"package\":\"Sign=WXPay\",\"sign\":\"S1\"}"));
        // The order query always answers unpaid here, so a reported WeChat success must still end
        // in the unpaid toast.
        answer(QUERY, ok("{\"orderId\":\"O1\",\"payStatus\":\"UNPAID\",\"paid\":false}"));
    }

    /**
     * The list loads asynchronously; waiting for exactly two rows ties this helper to the two
     * products in setUp.
     */
    private RecyclerView products(Activity a) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> rv.getChildCount() == 2);
        return rv;
    }

    @Test
    public void payingWithWechatLeavesTheOrderUnpaid() throws Exception {
        SPUtils.getInstance().put("token", "T1");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // An ActivityController is kept so the screen can be paused, stopped and destroyed later,
        // letting the events posted up to destruction be checked.
        ActivityController<OpenVipActivity> c = Robolectric.buildActivity(OpenVipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class)).setup();
        RecyclerView rv = products(c.get());
        assertTrue(body(LIST).contains("\"token\":\"T1\""));
        assertEquals(List.of("月度会员", "12.9", "/月", "每天仅0.43元"), texts(rv.getChildAt(0)).subList(0, 4));
        // The first product starts selected; tapping another moves the selection so only one row
        // is selected.
        assertTrue(rv.getChildAt(0).findViewById(R.id.ll_root).isSelected());

        rv.getChildAt(1).performClick();
        idle();
        assertFalse(rv.getChildAt(0).findViewById(R.id.ll_root).isSelected());
        assertTrue(rv.getChildAt(1).findViewById(R.id.ll_root).isSelected());
        click(c.get(), R.id.tv_pay);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确认支付\u00a568.8元"));
        d.findViewById(R.id.tv_pay).performClick();
        await(() -> "未安装微信".equals(toast()));
        assertEquals("未安装微信", toast());
        // The order request must name the selected product and the WeChat pay type.
        assertTrue(body(CREATE).contains("\"productId\":\"vip_year\""));
        assertTrue(body(CREATE).contains("\"payType\":\"WECHAT_PAY\""));

        // WeChat's answer arrives through WXPayEntryActivity; a reported success is checked with the server
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 is WeChat's success code; the entry screen finishes and the app then checks
        // the order with the server rather than trusting the report.
        resp.errCode = 0;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        await(() -> "订单未支付".equals(toast()));
        assertEquals("订单未支付", toast());
        assertTrue(body(QUERY).contains("\"orderId\":\"O1\""));
        // An unpaid answer leaves the purchase screen open.
        assertFalse(c.get().isFinishing());

        c.pause().stop().destroy();
        // The check runs after destroy so that every event posted up to then is included, in the
        // order received.
        assertEquals(List.of("wechat_pay_success", "goto_vip"), events.got);
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void cancelledOrFailedWechatPayIsToastedAndNotQueried() throws Exception {
        Activity a = launch(new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class));
        products(a);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // -2 is WeChat's user-cancel code and -1 its general error; each only toasts, and neither
        // starts an order query.
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals("支付已取消", toast());
        resp.errCode = -1;
        entry.onResp(resp);
        assertEquals("支付失败", toast());
        assertFalse(a.findViewById(R.id.rotateloading).isShown()); // no order query started
        assertFalse(a.isFinishing());
    }

    @Test
    public void comingFromAnIntruderPhotoOpensThePayMethodAtOnce() throws Exception {
        // The show_dialog extra opens the pay dialog as soon as products load, priced with the
        // preselected first product at 12.9.
        Activity a = launch(new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class).putExtra("show_dialog", true));
        products(a);
        View pay = ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay);
        assertEquals("确认支付\u00a512.9元", ((android.widget.TextView) pay).getText().toString());
    }
}
