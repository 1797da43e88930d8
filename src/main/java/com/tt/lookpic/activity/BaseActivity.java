/*
 * Common base for the app's activities. Its helpers look up the shared title bar views (left icon,
 * centre text, and a right icon or a round network avatar) and fill them. It also supplies a
 * per-instance task key to the OkHttpFinal layer through HttpCycleContext. The title bar helpers
 * must run after setContentView, because they use findViewById on the current layout.
 */
package com.tt.lookpic.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pbq.imagepicker.view.SystemBarTintManager;
import com.tt.lookpic.R;
import com.tt.lookpic.okhttp.HttpCycleContext;
import com.tt.lookpic.tools.GlideCircleTransform;

/**
 * 类大致内容：所有的Activity继承此类便拥有相同的动作，简化代码。
 */

public class BaseActivity extends AppCompatActivity implements HttpCycleContext {
    protected SystemBarTintManager tintManager;//状态栏颜色设置对象
    protected ImageView titlebar_left;
    protected ImageView titlebar_right;
    protected TextView titlebar_textview_center;

    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 0x00;    //动态申请权限请求码
    /**
     * Built from this object's hashCode, so keys from different activity instances normally
     * differ.
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + this.hashCode();//当前请求的key，如果需要在onStop的时候取消请求，那么请在请求中加入这个key


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //左边返回键设置
    public void initTitlebarLeft(int resId) {
        titlebar_left = (ImageView) findViewById(R.id.titlebar_left);
        // A resource id of 0 leaves the image set in the layout in place.
        if (resId != 0) {
            titlebar_left.setImageResource(resId);

        }
    }

    //中间文字设置
    public void initTitlebarCenter(String string) {
        titlebar_textview_center = (TextView) findViewById(R.id.titlebar_text);
        if (string != null) {
            titlebar_textview_center.setText(string);

        }
    }

    //右边参数设置(单一图片)
    public void initTitlebarRight(int resId) {
        titlebar_right = (ImageView) findViewById(R.id.titlebar_right);
        if (resId != 0) {
            titlebar_right.setImageResource(resId);

        }
    }

    //右边参数设置(网络图片url)
    public void initTitlebarRight2(String url) {
        titlebar_right = (ImageView) findViewById(R.id.titlebar_right);
        // Glide loads the URL asynchronously and draws it through GlideCircleTransform. A null URL
        // leaves the right view unchanged.
        if (url != null) {
            Glide.with(this)
                    .load(url)
                    .transform(new GlideCircleTransform(this))
                    .into(titlebar_right);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 所有的请求通过okhttp-final的时候  需要绑定activity
     *
     * @return
     */
    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }
}
