/*
 * A GridView that measures to the full height of its content, so an enclosing scroll container
 * does all the scrolling.
 */
package com.tt.lookpic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：把所有行都量出来，不再自己滚动
 */
public class ShareGridView extends GridView {

    public ShareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge bound lets the grid take the height of all its rows. Shifting right
        // by 2 keeps the size clear of the spec's two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
