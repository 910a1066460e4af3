package view.pullrefresh;

/**
 * Told when the user pulls a PullToRefreshBase down (refresh) or up / scrolls it to the end (load more).
 */
public interface PullRefreshListener {
    void onRefresh(PullToRefreshBase refreshView);

    void onLoadMore(PullToRefreshBase refreshView);
}
