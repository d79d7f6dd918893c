// Stand-in for the one-key login SDK's OneKeyLoginManager (not served): the service is unavailable, so the auth page never opens.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /**
     * Reports the failure to open the auth page; with no page there is no user action, so
     * oneKeyLoginListener is never called and no token is given.
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener, OneKeyLoginListener oneKeyLoginListener) {
        openLoginAuthListener.getOpenLoginAuthStatus(1023, "one-key login unavailable");
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
