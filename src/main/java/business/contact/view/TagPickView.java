/*
 * Chip view that shows one tag name in a fixed layout. Its look depends on an integer mode: 1 is
 * chosen, 2 is clicked and shows the delete icon, and any other value is the unchosen style. Every
 * constructor inflates the layout, and setTagName trims the name and resets the mode to 0.
 */
package business.contact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smd.R;

public class TagPickView extends LinearLayout {

	public TagPickView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public TagPickView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public TagPickView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView()
	{
		// The inflated layout fills this LinearLayout, and the name and delete views are looked up
		// from it.
		container = LayoutInflater.from(getContext()).inflate(R.layout.tag_pick_view, null, false);
		nameView = (TextView)container.findViewById(R.id.tagname);
		deleteIcon = container.findViewById(R.id.tagdelete);
		addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	private String tagName;
	/**
	 * 0 after setTagName; setMode accepts any value and treats values other than 1 and 2 as the
	 * unchosen style.
	 */
	private int mode;
	private Context context;
	private View container;
	private TextView nameView;
	private View deleteIcon;

	public String getTagName() {
		return tagName;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * tagName must not be null because trim is called on it; setting a name always returns the
	 * chip to mode 0.
	 */
	public void setTagName(String tagName) {
		this.tagName = tagName.trim();
		nameView.setText(this.tagName);
		mode = 0;
		setMode(mode);
	}

	public void setMode(int mode)
	{
		this.mode = mode;
		switch (this.mode)
		{
		// Covers 0 and every other value not listed.
		default:
			container.setBackgroundResource(R.drawable.tag_notchoosed_bg);
			nameView.setTextColor(context.getResources().getColor(R.color.color_tag_notchoosed_textcolor));
			deleteIcon.setVisibility(View.GONE);
			break;
		case 1:
			container.setBackgroundResource(R.drawable.tag_choosed_bg);
			nameView.setTextColor(context.getResources().getColor(R.color.color_tag_choosed));
			deleteIcon.setVisibility(View.GONE);
			break;
		case 2:
			container.setBackgroundResource(R.drawable.tag_clicked_bg);
			nameView.setTextColor(context.getResources().getColor(R.color.white));
			// Only the clicked mode shows the delete icon.
			deleteIcon.setVisibility(View.VISIBLE);
			break;
		}
	}

}
