/*
 * Builds each main list row's swipe actions from the last two digits of the row's view type.
 */
package business.remind.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import common.utils.ConfigUtil;
import view.swipemenulist.MenuCreator;
import view.swipemenulist.SwipeMenu;
import view.swipemenulist.SwipeMenuItem;

class SwipeMenuCreator implements MenuCreator {
	final FragmentRemindMain owner;

	SwipeMenuCreator(FragmentRemindMain owner) {
		this.owner = owner;
	}

	@Override
	public void onCreateMenu(SwipeMenu menu) {
		// Only indexes 0 and 1 are handled; for example, view type 101 gives index 1.
		int index = menu.getViewType() % 100;
		SwipeMenuItem item1 = new SwipeMenuItem(
				owner.activity);
		item1.setBackground(new ColorDrawable(Color
				.rgb(0xFC, 0x3D, 0x39)));
		item1.setWidth(ConfigUtil.dpToPx(owner.activity, 90.0F));
		item1.setTitle("撤回");
		item1.setTitleSize(18);
		item1.setTitleColor(Color.WHITE);
		// Index 0 adds a red recall item. Index 1 colors it light gray but does not add it, so
		// those rows get only delete, as do rows with any other index.
		switch (index) {
			case 0:
				item1.setBackground(new ColorDrawable(Color
						.rgb(0xFC, 0x3D, 0x39)));
				menu.addMenuItem(item1);
				break;
			case 1:
				item1.setBackground(new ColorDrawable(Color
						.rgb(0xF1, 0xF1, 0xF1)));
				break;
		}
		SwipeMenuItem item2 = new SwipeMenuItem(
				owner.activity);
		item2.setWidth(ConfigUtil.dpToPx(owner.activity, 90.0F));
		item2.setTitle("删除");
		item2.setTitleSize(18);
		item2.setTitleColor(0xFFFFFFFF);

		// Delete is gray when recall sits next to it and red when it stands alone.
		if (index == 0) {
			item2.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
		} else {
			item2.setBackground(new ColorDrawable(Color
					.rgb(0xFC, 0x3D, 0x39)));
		}
		// Delete is always added last, so it follows recall when both are present.
		menu.addMenuItem(item2);
	}
}
