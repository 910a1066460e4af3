/*
 * Watches the introduction pager. It highlights the tab of each selected page and leaves the
 * introduction when a drag on the last page comes to rest without passing through settling.
 */
package business.login.view;

import android.support.v4.view.ViewPager;

import common.utils.LogUtils;

class IntroductionPageListener implements ViewPager.OnPageChangeListener {
    private int currentPage;
    /**
     * Set to false when a drag starts and to true once the pager settles or reaches idle.
     */
    private boolean scrolling;
    final FragmentIntroduction introduction;

    IntroductionPageListener(FragmentIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        switch (arg0) {
            case ViewPager.SCROLL_STATE_IDLE:
                // With four pages the last index is 3. On page 3, DRAGGING followed directly by
                // IDLE calls navigateNext, while DRAGGING, SETTLING, IDLE does not.
                if (currentPage == introduction.adapter.getCount() - 1 && !scrolling) {
                    LogUtils.info("ZZH", "next----------------->");
                    introduction.navigateNext();
                }
                scrolling = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                scrolling = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                scrolling = true;
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        LogUtils.info("ZZH", "arg0:" + arg0 + ",arg1:" + arg1 + ",arg2:" + arg2);
    }

    @Override
    public void onPageSelected(int index) {
        introduction.adapter.selectTab(index);
        this.currentPage = index;
    }
}
