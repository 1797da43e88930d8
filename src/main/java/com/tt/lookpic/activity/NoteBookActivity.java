/*
 * Screen that shows a static notebook layout with a back icon; tapping that icon closes it.
 */
package com.tt.lookpic.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tt.lookpic.R;

public class NoteBookActivity extends BaseActivity {


    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_book);
        ButterKnife.bind(this);
        initTitlebarLeft(R.mipmap.icon_left_back);
    }

    @OnClick(R.id.titlebar_left)
    public void click(){
        finish();
    }
}
