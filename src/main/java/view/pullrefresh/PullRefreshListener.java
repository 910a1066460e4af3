package view.pullrefresh;

/**
 * Told when the user pulls a PullToRefreshBase down (refresh) or up (load more).
 */
public interface PullRefreshListener {
    void onRefresh(PullToRefreshBase refreshView);

    void onLoadMore(PullToRefreshBase refreshView);
}
