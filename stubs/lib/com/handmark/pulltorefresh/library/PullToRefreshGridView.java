// Stand-in for PullToRefreshGridView of the handmark pull-to-refresh library (no registry serves
// it): PullToRefreshBase around a GridView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context) {
        return new GridView(context);
    }
}
