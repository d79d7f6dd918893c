/*
 * Robolectric tests for the password-management screen, each starting from a reset process with
 * both first-run flags stored as false. Each test seeds a password, launches DeblockActivity and
 * drives it with the keypad and click helpers from StartAndPasswordTest. One test walks the change
 * flow: a wrong current code, the right one, then a new code entered twice. The other turns the
 * password off through the check screen and then confirms that the management screen hides its
 * edit and close rows.
 */
package com.elnorio.jiamixiangceguanjia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.appui.activity.DeblockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.click;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.settle;
import static com.elnorio.jiamixiangceguanjia.StartAndPasswordTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password management: change, forgot notice and turning the password off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DeblockTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.freshProcess();
        // These are written after freshProcess has cleared the preferences, so they are the values
        // the screens read when they are launched.
        SPUtils.getInstance().put("is_first_set_normal_pwd", false);
        SPUtils.getInstance().put("is_first_set_success_normal_pwd", false);
    }

    private Activity deblock() throws Exception {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), DeblockActivity.class));
    }

    @Test
    public void changeAsksCurrentThenNewTwice() throws Exception {
        SPUtils.getInstance().put("pwd", "1234");
        Activity deblock = deblock();
        // nextName pops the started intent, so the forgot-row request is used up here and the
        // following next() call gets the settings screen.
        click(deblock.findViewById(R.id.ll_forget_pwd));
        assertEquals("ForgetNormalPwdActivity", AppDriver.nextName(deblock));
        click(deblock.findViewById(R.id.ll_setting));
        Activity set = AppDriver.next(deblock);
        TextView status = set.findViewById(R.id.tv_status);
        assertEquals("请输入当前密码", status.getText() + "");
        // A wrong current code raises a toast and keeps the current-code prompt, so the keypad
        // stays on that step.
        type(set, "4321");
        // 400 ms covers the screen's delayed handling of a full four-digit entry before anything
        // is asserted.
        settle(400);
        assertEquals("密码输入错误", AppDriver.toast());
        assertEquals("请输入当前密码", status.getText() + "");
        type(set, "1234");
        settle(400);
        assertEquals("请输入新密码", status.getText() + "");
        type(set, "5678");
        settle(400);
        // The second matching entry stores 5678, finishes both the set screen and the management
        // screen, and starts no other screen.
        type(set, "5678");
        settle(400);
        assertEquals("5678", SPUtils.getInstance().getString("pwd"));
        assertTrue(set.isFinishing());
        assertTrue(deblock.isFinishing());
        assertNull(AppDriver.nextName(set));
    }

    @Test
    public void closePasswordWithRightCode() throws Exception {
        SPUtils.getInstance().put("pwd", "2580");
        Activity deblock = deblock();
        click(deblock.findViewById(R.id.tv_close_pwd));
        // The intent is read directly rather than through nextName so that its close_pwd extra can
        // be checked before launching it.
        Intent intent = shadowOf(deblock).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("close_pwd", false));
        Activity check = AppDriver.launch(intent);
        assertEquals(View.VISIBLE, check.findViewById(R.id.img_close).getVisibility());
        type(check, "2580");
        settle(400);
        assertEquals("关闭成功", AppDriver.toast());
        // After closing, the stored password reads back as an empty string.
        assertEquals("", SPUtils.getInstance().getString("pwd"));
        assertTrue(deblock.isFinishing());

        // A fresh launch shows how the screen reacts to the empty password: the edit and close
        // rows are INVISIBLE, so they keep their layout space.
        deblock = deblock();
        assertEquals(View.INVISIBLE, deblock.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.INVISIBLE, deblock.findViewById(R.id.tv_close_pwd).getVisibility());
    }
}
