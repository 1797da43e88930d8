/*
 * Takes all WeChat callback handling from Umeng's WXCallbackActivity, adding nothing itself.
 */
package com.tt.lookpic.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
