/*
 * Routes taps on the introduction. A tap on the third page moves on through navigateNext. A tap on
 * tab label i, found by identity against the adapter's titles, scrolls the pager smoothly to page
 * i.
 */
package business.login.view;

import android.view.View;

class IntroductionClickListener implements View.OnClickListener {
    final FragmentIntroduction introduction;

    IntroductionClickListener(FragmentIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public void onClick(View v) {
        if (v == introduction.entryView){
            introduction.navigateNext();
        } else {
            int count = introduction.adapter.getCount();
            for (int i = 0; i < count; i++) {
                if (v == introduction.adapter.getTitle(i)) {
                    introduction.viewPager.setCurrentItem(i, true);
                    return;
                }
            }
        }
    }
}
