// Stand-in for Umeng analytics' MobclickAgent (not served): nothing is collected.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
