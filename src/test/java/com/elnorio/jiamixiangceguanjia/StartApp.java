package com.elnorio.jiamixiangceguanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: launches the app as Android does, through the enabled launcher alias of the
 * manifest, and prints the screen it lands on. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launch() throws Exception {
        AppDriver.freshProcess();
        Activity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + AppDriver.texts(activity.getWindow().getDecorView()));
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getSimpleName() + " " + AppDriver.texts(dialog.getWindow().getDecorView()));
        }
        assertEquals("SplashActivity", activity.getClass().getSimpleName());
        assertTrue(dialog != null && dialog.isShowing());
    }

    /** Resolves the launcher entry that is enabled and starts the activity it points at. */
    public static Activity start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        ActivityInfo info = found.get(0).activityInfo;
        String target = info.targetActivity != null ? info.targetActivity : info.name;
        intent.setClassName(info.packageName, info.name);
        return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup().get();
    }
}
