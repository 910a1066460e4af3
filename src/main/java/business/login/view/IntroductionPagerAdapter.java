/*
 * Serves a fixed array of prebuilt page views, adding and removing the same instances as the pager
 * asks. It also keeps the tab labels' colours in step with the selected page.
 */
package business.login.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class IntroductionPagerAdapter extends PagerAdapter {
    private View[] views;
    private int currentIndex;
    final FragmentIntroduction introduction;
    private TextView[] titles;

    public IntroductionPagerAdapter(FragmentIntroduction introduction, View[] views, TextView[] titles) {
        super();
        this.introduction = introduction;
        this.views = views;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views[position]);
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views[position]);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return views[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public TextView getTitle(int index) {
        return titles[index];
    }

    final void selectTab(int index) {
        // currentIndex starts at 0, so selecting page 0 at first does nothing, and tab 0 keeps its
        // layout colour until another page is chosen.
        if (index == currentIndex)
            return;
        // The previous tab turns opaque light grey and the new one opaque blue.
        titles[currentIndex].setTextColor(0xFFCCCCCC);
        titles[index].setTextColor(0xFF00BBFF);
        currentIndex = index;
    }
}
