package com.elnorio.jiamixiangceguanjia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.jiamixiangceguanjia.appui.activity.CheckPwdActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.MainActivity;
import com.elnorio.jiamixiangceguanjia.appui.activity.WarningActivity;
import com.elnorio.jiamixiangceguanjia.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers the tests share: start screens the way the app starts them, read what shows. */
public class AppDriver {

    /** Starts the activity of the intent, as Android would, and brings it to resumed. */
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen that the given one asked for last, or returns null when it asked for none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    /** The class name of the screen that the given one asked for last, or null. */
    public static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * What a new process starts with. Robolectric resets the Android side between tests, but these
     * static states of the app and its libraries would carry over: the screens' running flags,
     * utilcodex's preferences object, EventBus subscribers of earlier screens, ButterKnife's click
     * flag (re-enabled by a message the reset looper drops) and the click debounce time.
     */
    public static void freshProcess() {
        MainActivity.mIsRunning = false;
        CheckPwdActivity.mIsRunning = false;
        WarningActivity.mIsRunning = false;
        SPUtils.getInstance().clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtils.class, "sLastClickTime", 0L);
    }

    /** Runs what is waiting on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap at the on-screen centre of the view that shows the text: down and up through
     * the activity's window, so the view on top at that point gets it. Fails when that point is off
     * the screen.
     */
    public static void touch(Activity a, String text) {
        idle();
        View root = a.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        touch(a, found.get(0));
    }

    /** A finger's tap at the on-screen centre of the view, as above. */
    public static void touch(Activity a, View view) {
        idle();
        View root = a.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (view.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(view + " is off the screen at " + x + "," + y);
        }
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The text of the latest toast, also when shown with utilcodex's ToastUtils (its own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (t == null || (text != null && !text.isEmpty()) || t.getView() == null) {
            return text;
        }
        return String.join("", texts(t.getView()));
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
