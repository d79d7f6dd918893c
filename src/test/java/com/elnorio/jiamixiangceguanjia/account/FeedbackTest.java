/*
 * Tests of the feedback screens against FakeApi. Each test starts the server and queues a success
 * answer for the add-feedback path, and because the last answer repeats, any number of submissions
 * get it. One test selects a category and checks the request body; the other checks that short or
 * empty content is refused before any request is sent.
 */
package com.elnorio.jiamixiangceguanjia.account;

import static com.elnorio.jiamixiangceguanjia.AppDriver.launch;
import static com.elnorio.jiamixiangceguanjia.AppDriver.next;
import static com.elnorio.jiamixiangceguanjia.AppDriver.texts;
import static com.elnorio.jiamixiangceguanjia.AppDriver.toast;
import static com.elnorio.jiamixiangceguanjia.account.FakeApi.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.activity.FeedBackActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.FeedBackInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The request path the submit button posts to, used both to queue the answer and to read back
     * the body.
     */
    static final String ADD = "/safe-photo/common/addFeedback";

    @Before
    public void setUp() throws Exception {
        FakeApi.start();
        // ok("null") is a success envelope with a null result.
        answer(ADD, ok("null"));
    }

    @Test
    public void feedbackOfACategoryReachesTheServer() throws Exception {
        SPUtils.getInstance().put("user_id", "A1");
        SPUtils.getInstance().put("token", "T1");
        Activity list = launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(List.of("界面问题", "功能问题", "内容问题", "订单问题", "产品建议", "其他问题"), texts(rv));
        assertEquals(1, rv.getItemDecorationCount());
        // Index 3 is the fourth category, "订单问题", which opens FeedBackInfoActivity with that
        // title.
        rv.getChildAt(3).performClick();
        Activity info = next(list);
        assertEquals("订单问题", ((TextView) info.findViewById(R.id.tv_second_title)).getText().toString());

        ((EditText) info.findViewById(R.id.ed_content)).setText("订单没有到账");
        assertTrue(info.findViewById(R.id.btn_submit).isEnabled());
        click(info, R.id.btn_submit);
        // Waits for the answer that arrives on OkHttp's threads until the screen finishes.
        await(info::isFinishing);
        assertEquals("感谢您的反馈～", toast());
        String sent = body(ADD);
        // The body must carry the content, the category code ORDER, and the "user_id" and "token"
        // preferences as accountId and token.
        for (String part : new String[]{"\"content\":\"订单没有到账\"", "\"type\":\"ORDER\"", "\"accountId\":\"A1\"", "\"token\":\"T1\""}) {
            assertTrue(sent, sent.contains(part));
        }
    }

    @Test
    public void contentUnderFourCharactersIsRefused() throws Exception {
        Activity info = launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackInfoActivity.class).putExtra("title", "其他问题"));
        EditText content = info.findViewById(R.id.ed_content);
        assertFalse(info.findViewById(R.id.btn_submit).isEnabled());
        // Three characters leave the button disabled.
        content.setText("太慢了");
        assertFalse(info.findViewById(R.id.btn_submit).isEnabled());
        click(info, R.id.btn_submit);
        assertEquals("至少输入4个字符～", toast());
        content.setText("");
        click(info, R.id.btn_submit);
        assertEquals("不能为空～", toast());
        // The server recorded no call, so both refusals happen on the device side.
        assertTrue(CALLS.isEmpty());
        assertFalse(info.isFinishing());
    }
}
