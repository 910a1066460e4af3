package view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smd.R;

import activity.BaseActivity;

/**
 * The title bar of a page: a back button that goes back by itself, an optional left text, the
 * title, and an optional right button (text or icon) that can be disabled.
 */
public class ESecureTopbar extends LinearLayout implements View.OnClickListener {

    public enum TopbarIcon {
        ADD(R.drawable.topbar_icon_add, R.string.topbar_add);

        final int drawable;
        final int label;

        TopbarIcon(int drawable, int label) {
            this.drawable = drawable;
            this.label = label;
        }
    }

    private TextView backButton;
    private TextView leftText;
    private TextView titleView;
    private TextView rightButton;

    public ESecureTopbar(Context context) {
        this(context, null);
    }

    public ESecureTopbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.topbar_background);

        backButton = addText(context.getString(R.string.topbar_back), 0);
        backButton.setOnClickListener(this);
        leftText = addText(null, 0);
        leftText.setVisibility(GONE);
        titleView = addText(null, 1);
        titleView.setGravity(Gravity.CENTER);
        rightButton = addText(null, 0);
        rightButton.setVisibility(GONE);
    }

    private TextView addText(String text, float weight) {
        TextView view = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(getResources().getColor(R.color.topbar_text));
        view.setText(text);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).back();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void hideBackButton() {
        backButton.setVisibility(GONE);
    }

    public void setLeftText(String text, View.OnClickListener listener) {
        leftText.setText(text);
        leftText.setOnClickListener(listener);
        leftText.setVisibility(VISIBLE);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightIcon(TopbarIcon icon, View.OnClickListener listener) {
        setRightText(getContext().getString(icon.label), listener);
        rightButton.setCompoundDrawablesWithIntrinsicBounds(icon.drawable, 0, 0, 0);
    }

    public void setRightEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
        rightButton.setTextColor(getResources().getColor(enabled ? R.color.topbar_text : R.color.topbar_text_disabled));
    }

    /**
     * Marks the right button while the menu it opened is showing.
     */
    public void setMenuShown(boolean shown) {
        rightButton.setSelected(shown);
    }
}
