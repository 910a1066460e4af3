package business.remind.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import view.fragment.BaseFragment;

/**
 * The home page after the splash for a bound account. For now an empty page; the reminds work
 * gives it its content.
 */
public class FragmentRemindNavigation extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = new FrameLayout(activity);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
                parent.removeViewInLayout(contentView);
        }
        return contentView;
    }
}
