// Stand-in for AndroidAutoSize's AutoSize (not served): no screen adaptation is done, so cancelling it does nothing.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    public static void cancelAdapt(Activity activity) {
    }
}
