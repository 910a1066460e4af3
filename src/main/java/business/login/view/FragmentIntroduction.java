/*
 * Runs the introduction: four full-screen images in a ViewPager, with four tab labels and a circle
 * indicator. Views and the adapter are built once and shared through package-visible fields with
 * IntroductionClickListener, IntroductionPageListener and IntroductionPagerAdapter. The user
 * leaves through navigateNext, either by tapping the third page or when the page listener sees a
 * drag on the last page end without settling. onDestroy releases the four bitmaps.
 */
package business.login.view;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.widget.indicator.CirclePageIndicator;
import com.tencent.smd.R;

import common.sp.AccountSP;
import common.utils.BitmapUtils;

import view.fragment.BaseFragment;

public class FragmentIntroduction extends BaseFragment {
    ViewPager viewPager;
    /**
     * Third page; IntroductionClickListener treats a tap on this view as the request to continue.
     */
    View entryView;
    ImageView firstImage;
    ImageView secondImage;
    ImageView thirdImage;
    ImageView forthImage;
    IntroductionPagerAdapter adapter;

    private View.OnClickListener clickListener = new IntroductionClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_introduction, null, false);

            // Every page inflates the same single-image layout, whose root is cast straight to
            // ImageView.
            View firstView = inflater.inflate(R.layout.fragment_introduction_view, null);
            firstImage = (ImageView) firstView;
            firstImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tmp_instruction_first));

            View secondView = inflater.inflate(R.layout.fragment_introduction_view, null);
            secondImage = (ImageView) secondView;
            secondImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tmp_instruction_second));

            entryView = inflater.inflate(R.layout.fragment_introduction_view, null);
            thirdImage = (ImageView) entryView;
            thirdImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tmp_instruction_third));
            entryView.setOnClickListener(clickListener);

            View forthView = inflater.inflate(R.layout.fragment_introduction_view, null);
            forthImage = (ImageView) forthView;
            forthImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tmp_instruction_forth));
            forthImage.setOnClickListener(clickListener);

            TextView firstTab = (TextView) contentView.findViewById(R.id.fragment_introduction_point_first);
            firstTab.setOnClickListener(clickListener);

            TextView secondTab = (TextView) contentView.findViewById(R.id.fragment_introduction_point_second);
            secondTab.setOnClickListener(clickListener);

            TextView thirdTab = (TextView) contentView.findViewById(R.id.fragment_introduction_point_third);
            thirdTab.setOnClickListener(clickListener);

            TextView forthTab = (TextView) contentView.findViewById(R.id.fragment_introduction_point_forth);
            forthTab.setOnClickListener(clickListener);

            viewPager = (ViewPager) contentView.findViewById(R.id.fragment_introduction_viewpager);

            // The page array and the tab array share one order, so tab i scrolls to page i in
            // IntroductionClickListener and is highlighted when page i is selected.
            View[] viewArray = new View[] {firstView, secondView, entryView, forthView};
            TextView[] titleArray = new TextView[]{firstTab, secondTab, thirdTab, forthTab};

            adapter = new IntroductionPagerAdapter(this, viewArray, titleArray);
            viewPager.setAdapter(adapter);
            // Starts on the first page; the adapter's currentIndex also starts at 0, so the two
            // agree.
            viewPager.setCurrentItem(0);

            CirclePageIndicator indicator = (CirclePageIndicator) contentView.findViewById(R.id.intro_ind);
            indicator.setViewPager(viewPager);
            // Page changes are observed through the listener registered on the indicator, which
            // was bound to the pager on the line above.
            indicator.setOnPageChangeListener(new IntroductionPageListener(this));

        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            // Same detach-before-reuse step as in the other fragments, because a view with a
            // parent cannot be added again.
            if (parent != null)
                parent.removeViewInLayout(contentView);
        }

        return contentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bitmaps were decoded directly in onCreateView, so each image view is passed to
        // BitmapUtils.recycle once the fragment is destroyed.
        BitmapUtils.recycle(firstImage);
        BitmapUtils.recycle(secondImage);
        BitmapUtils.recycle(thirdImage);
        BitmapUtils.recycle(forthImage);
    }

    /**
     * Bound accounts go to reminder navigation and others go to login; both the entry tap and the
     * page listener call this method.
     */
    final void navigateNext() {
        if (AccountSP.isBound())
            goRemindNavigation();
        else
            goLogin();
    }
}
