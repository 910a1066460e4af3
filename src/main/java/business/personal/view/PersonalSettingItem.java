/*
 * Settings row view that inflates a row layout with a name, an arrow, an extra label and a hot
 * marker, and attaches a click handler to the row. The longer setItem also fills the extra label
 * and the hot marker. The shorter setItem and setWebItem set only the name, the arrow and the
 * click handler. setWebItem's handler opens a page whose path is relative to the base URL.
 */
package business.personal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smd.R;

import common.utils.FileTypeUtils;
import view.fragment.BaseFragment;

public class PersonalSettingItem extends LinearLayout {
    private TextView nameView;
    private ImageView arrowView;
    private View itemView;
    private TextView exNameView;
    private View hotView;

    public PersonalSettingItem(Context context) {
        super(context);
        initView();
    }

    /**
     * The extra label and the hot marker start hidden, and only the longer setItem can reveal
     * them.
     */
    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The row is inflated without a parent and then added with match-parent sizing on both
        // axes.
        View childView = inflater.inflate(R.layout.view_personal_setting, null, false);
        itemView = childView.findViewById(R.id.setting_item);
        nameView = (TextView) childView.findViewById(R.id.setting_name);
        arrowView = (ImageView) childView.findViewById(R.id.setting_arrow);
        exNameView = (TextView) childView.findViewById(R.id.setting_ex_name);
        hotView = childView.findViewById(R.id.setting_hot);
        exNameView.setVisibility(GONE);
        hotView.setVisibility(GONE);
        addView(childView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setItem(String name, boolean showArrow, String ex, Boolean isHot, OnClickListener clickListener){
        nameView.setText(name);
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
        itemView.setOnClickListener(clickListener);
        // A blank extra text leaves the label as it was, which on a new row means hidden.
        if(FileTypeUtils.isNotBlank(ex))
        {
            exNameView.setText(ex);
            exNameView.setVisibility(VISIBLE);
        }
        // Only true shows the hot marker; false does not hide a marker that was shown earlier.
        if(isHot)
        {
            hotView.setVisibility(VISIBLE);
        }
    }
    public void setItem(String name, boolean showArrow, OnClickListener clickListener){
    	nameView.setText(name);
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
        itemView.setOnClickListener(clickListener);
    }
    /**
     * Web rows always show the arrow, and url is a path that gets appended to the base URL when
     * the row is clicked.
     */
    public void setWebItem(BaseFragment fragment, String name, String url){
    	nameView.setText(name);
        arrowView.setVisibility(VISIBLE);
        itemView.setOnClickListener(new SettingWebClickListener(this, url, fragment));
    }
}
