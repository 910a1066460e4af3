package view.swipemenulist;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a SwipeMenuListView: the adapter's view, with the row's menu laid out to its right.
 * Scrolling the row left by the menu's width shows the menu.
 */
class SwipeMenuLayout extends ViewGroup {
    final View content;
    final SwipeMenu menu;
    private final LinearLayout menuView;
    int position;

    SwipeMenuLayout(final SwipeMenuListView list, View content, final SwipeMenu menu) {
        super(list.getContext());
        this.content = content;
        this.menu = menu;
        menuView = new LinearLayout(getContext());
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView itemView = new TextView(getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundDrawable(item.background);
            itemView.setText(item.title);
            if (item.titleSize > 0) itemView.setTextSize(item.titleSize);
            itemView.setTextColor(item.titleColor);
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    list.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
        addView(content);
        addView(menuView);
    }

    int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : menu.items) width += item.width;
        return width;
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    void open() {
        scrollTo(getMenuWidth(), 0);
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        content.layout(0, 0, width, content.getMeasuredHeight());
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), content.getMeasuredHeight());
    }
}
