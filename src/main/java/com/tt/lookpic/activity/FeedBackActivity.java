/*
 * Feedback screen. On entry it focuses the text box and forces the soft keyboard open. The title
 * bar's left arrow closes the screen. The right button shows a success toast and clears the box
 * when a network is connected, and otherwise shows a no-network toast.
 */
package com.tt.lookpic.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.lookpic.R;
import com.tt.lookpic.tools.NetConnectUtils;
import com.tt.lookpic.tools.ToastUtils;

public class FeedBackActivity extends BaseActivity  {
    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.titlebar_right)
    TextView titlebarRight;
    @BindView(R.id.feedback_et)
    EditText feedbackEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        feedbackEt.setFocusable(true);
        feedbackEt.setFocusableInTouchMode(true);
        feedbackEt.requestFocus();
         // SOFT_INPUT_STATE_ALWAYS_VISIBLE shows the keyboard whenever the window gains focus,
         // which matches the requestFocus above.
         getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick({R.id.titlebar_left, R.id.titlebar_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left:
                finish();
                break;
            case R.id.titlebar_right:
                // Without a connection the typed text stays in place, so the user can try again.
                if( NetConnectUtils.isNetworkConnected(this)){

                      ToastUtils.show("您已提交成功！");

                    feedbackEt.setText(null);
                }else {
                    ToastUtils.show("没有网络了！");
                }


                break;
        }
    }
}
