/*
 * Withdrawal screen. It shows the balance passed as the "cash" extra and lets the user type an
 * amount. A TextWatcher clamps typed values between Min and the balance and wipes input that
 * starts with "0". The submit button checks the amount again, then sends a CashRequset with the
 * stored user id, and opens WalletActivity on an "ok" reply.
 */
package com.tt.lookpic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.lookpic.R;
import com.tt.lookpic.net.request.CashRequset;
import com.tt.lookpic.net.response.CaseResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;
import com.tt.lookpic.tools.ToastUtils;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;

public class CashActivity extends BaseActivity {
    private String cash;
    /**
     * Max only holds the balance once onCreate has parsed the extra; Min stays 1.0.
     */
    private double Max, Min = 1.0;

    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.cash_et)
    EditText cashEt;
    @BindView(R.id.cash_btn)
    Button cashBtn;
    @BindView(R.id.cash_yue)
    TextView cashYue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        initTitlebarLeft(R.mipmap.icon_left_back);
        initTitlebarCenter("提现");
        cash = getIntent().getStringExtra("cash");
        // Double.parseDouble throws if the "cash" extra is missing or not numeric, so callers must
        // pass a numeric string.
        Max = Double.parseDouble(cash);
        cashYue.setText(cash);
        //为文本添加监听
        cashEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamping only runs when the edit starts at index 2 or later. Example with a
                // balance of 50: typing "1", "2", "0" gives "120" with start 2. That exceeds 50,
                // so the field is replaced by "50.0".
                if (start > 1) {
                    double db = Double.parseDouble(s.toString());
                    if (db > Max) { //超过金额最大值
                        s = String.valueOf(Max);
                        cashEt.setText(s);
                    } else if (db < Min) {
                        s = String.valueOf(Min);
                        cashEt.setText(s);
                    }
                    //把光标固定到文本最后
                    cashEt.setSelection(s.length());

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                //判断第一个输入是不是数字 0，若是0的话，清除，
                if (s != null && !s.equals("")) {
                    // A leading "0" clears the whole field, so the first character typed must be 1
                    // to 9 or ".".
                    if (s.toString().startsWith("0")) {
                        s.clear();
                    }
                }

            }
        });
    }

    @OnClick(R.id.titlebar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.cash_btn)
    public void click() {
        // Rejects an empty field and a lone ".", since neither parses as a number.
        if (cashEt.getText().length() > 0 && !cashEt.getText().toString().equals(".")) {
            // The amount is compared with the balance parsed again from the extra, so an amount
            // equal to the balance passes.
            if (Double.parseDouble(cash) >= Double.parseDouble(cashEt.getText().toString())) {
                new CashRequset(this, SPUtils.getInstance(this).getInt("userinfo_userid"),
                        cashEt.getText().toString(), new BaseHttpRequestCallback<CaseResponse>() {
                    @Override
                    protected void onSuccess(CaseResponse caseResponse) {
                        super.onSuccess(caseResponse);
                        // Only an "ok" message moves on to the wallet; any other reply leaves this
                        // screen open.
                        if (caseResponse.getMessage().equals("ok")) {
                            startActivity(new Intent(CashActivity.this, WalletActivity.class));
                            finish();

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                        ToastUtils.show("错误！");
                    }
                }).doRequest();

            } else {
                ToastUtils.show("超出您的余额");
            }
        } else {
            ToastUtils.show("请输入金额");
        }


    }
}
