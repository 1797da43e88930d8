// Stand-in for WXCallbackActivity of the Umeng social SDK (no registry serves it): WeChat is not
// reachable here, so the callback screen finishes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
