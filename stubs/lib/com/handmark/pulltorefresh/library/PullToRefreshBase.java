// Stand-in for PullToRefreshBase of the handmark pull-to-refresh library (no registry serves it):
// a frame around a list that turns a vertical drag past a threshold at the list's top (pull down)
// or bottom (pull up) into a refresh call. Only the members the app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public abstract class PullToRefreshBase<T extends AbsListView> extends FrameLayout {

    /**
     * Only BOTH exists here, and setMode ignores its argument, so pulling works at both ends
     * whatever is set; the library's Mode also has values that limit pulling to one end or disable
     * it, and its setMode applies them.
     */
    public enum Mode {BOTH}

    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int slop;
    private final float threshold;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private int pull; // 1 下拉中, -1 上拉中, 0 没有拖动

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context); // 布局属性只作用在外层
        addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    // 只有 BOTH：顶部下拉、底部上拉都可以
    public void setMode(Mode mode) {
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    // 判断这次拖动是否属于下拉/上拉：列表在顶部往下拖，或在底部往上拖
    private boolean check(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pull = 0;
        } else if (pull == 0 && !refreshing && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            if (dy > slop && !refreshableView.canScrollVertically(-1)) {
                pull = 1;
            } else if (dy < -slop && !refreshableView.canScrollVertically(1)) {
                pull = -1;
            }
        }
        return pull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return check(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!check(e)) {
            return e.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        int p = pull;
        float dist = Math.max(0, (e.getY() - downY) * p);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            refreshableView.setTranslationY(p * dist / 2);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            refreshableView.setTranslationY(0);
            pull = 0;
            if (e.getActionMasked() == MotionEvent.ACTION_UP && dist > threshold) {
                refreshing = true; // onRefreshComplete 之前不再触发
                if (listener != null) {
                    if (p > 0) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                }
            }
        }
        return true;
    }
}
