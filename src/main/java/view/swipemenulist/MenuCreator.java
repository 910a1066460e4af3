package view.swipemenulist;

/**
 * Fills the swipe menu of one view type (menu.getViewType()) of a SwipeMenuListView.
 */
public interface MenuCreator {
    void onCreateMenu(SwipeMenu menu);
}
