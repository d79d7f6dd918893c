/*
 * Receives WeChat Open SDK callbacks for a payment: each launching or new intent is handed to the
 * SDK, which calls back into onResp on this activity. A payment response is turned into a string
 * event on the default EventBus, with a toast first on failure or cancel, and then the activity
 * closes. The api instance is created in onCreate, reused by onNewIntent and detached in
 * onDestroy.
 */
package com.elnorio.jiamixiangceguanjia.wxapi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elnorio.jiamixiangceguanjia.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // Any exception from locking portrait is swallowed so the intent below is still
            // handled.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        api = WXAPIFactory.createWXAPI(this, "otherkey");
        // handleIntent parses the intent and dispatches to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest callback when this
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled; any other type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0, -1 and -2 are the SDK's success, error and user-cancel codes; any other code
            // posts no event but still reaches finish.
            switch (resp.errCode) {
                case 0:
                    EventBus.getDefault().post("wechat_pay_success");
                    break;
                case -1:
                    AutoSize.cancelAdapt(this);
                    Toast.makeText(this, getString(R.string.pay_failed), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("wechat_pay_failed");
                    break;
                case -2:
                    AutoSize.cancelAdapt(this);
                    Toast.makeText(this, getString(R.string.pay_cancel), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("wechat_pay_cancel");
                    break;
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // api is always set in onCreate, so it is non-null here.
        api.detach();
    }
}
