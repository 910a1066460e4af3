package view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a list with a header and a footer. Pulling the list down from its top calls onRefresh,
 * pulling it up from its end (or scrolling to the end, when scroll load is on) calls onLoadMore.
 * The header/footer stay shown until onRefreshComplete/onLoadComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int pullDistance;
    private PullRefreshListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = true;
    private boolean scrollLoadEnabled = false;
    private boolean refreshing;
    private boolean loading;
    private String lastUpdatedLabel;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = createLabel(context);
        footerView = createLabel(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (refreshableView instanceof AbsListView) {
            ((AbsListView) refreshableView).setOnScrollListener(new AbsListView.OnScrollListener() {
                public void onScrollStateChanged(AbsListView view, int state) {
                    if (state == SCROLL_STATE_IDLE && scrollLoadEnabled && isReadyForPullUp()) {
                        startLoading();
                    }
                }

                public void onScroll(AbsListView view, int first, int visible, int total) {
                }
            });
        }
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 20, 0, 20);
        label.setVisibility(GONE);
        return label;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    public void setOnRefreshListener(PullRefreshListener l) {
        listener = l;
    }

    public void setLastUpdatedLabel(String label) {
        lastUpdatedLabel = label;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    public void onLoadComplete() {
        loading = false;
        footerView.setVisibility(GONE);
    }

    private boolean isReadyForPullDown() {
        if (!(refreshableView instanceof AbsListView)) return refreshableView.getScrollY() == 0;
        AbsListView list = (AbsListView) refreshableView;
        View first = list.getChildAt(0);
        return first == null || (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop());
    }

    private boolean isReadyForPullUp() {
        if (!(refreshableView instanceof AbsListView)) return false;
        AbsListView list = (AbsListView) refreshableView;
        View last = list.getChildAt(list.getChildCount() - 1);
        return last == null || (list.getLastVisiblePosition() == list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    private boolean canPullDown() {
        return pullRefreshEnabled && !refreshing && isReadyForPullDown();
    }

    private boolean canPullUp() {
        return pullLoadEnabled && !loading && isReadyForPullUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && canPullDown()) {
                    showHeader(dy >= pullDistance ? "松开刷新" : "下拉刷新");
                } else if (dy < 0 && canPullUp()) {
                    footerView.setText(-dy >= pullDistance ? "松开加载更多" : "上拉加载更多");
                    footerView.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dy >= pullDistance && canPullDown()) {
                    startRefreshing();
                } else if (-dy >= pullDistance && canPullUp()) {
                    startLoading();
                }
                // fall through: a short pull springs back
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) headerView.setVisibility(GONE);
                if (!loading) footerView.setVisibility(GONE);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void showHeader(String text) {
        headerView.setText(lastUpdatedLabel == null ? text : text + "\n最后更新: " + lastUpdatedLabel);
        headerView.setVisibility(VISIBLE);
    }

    private void startRefreshing() {
        refreshing = true;
        showHeader("正在刷新...");
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoading() {
        if (loading) return;
        loading = true;
        footerView.setText("正在加载...");
        footerView.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(this);
    }
}
