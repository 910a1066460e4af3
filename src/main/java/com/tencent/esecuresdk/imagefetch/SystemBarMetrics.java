/*
 * Measures an activity's system bars once, at construction: orientation, the screen's shortest
 * side in dp, and the heights of the status bar and action bar, plus the navigation bar's height
 * and width. Sizes come from framework dimen resources looked up by name. A navigation bar is
 * measured only when checkNavBarShown reports it shown, which uses the property SystemBarTint
 * reads when its class loads. All values are final, so a rotation or configuration change needs a
 * new instance; SystemBarTint reads the getters to size and place its tint views.
 */
package com.tencent.esecuresdk.imagefetch;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public class SystemBarMetrics {

	private final boolean portrait;
	/**
	 * Holds the shortest screen side in dp, not the current width; it decides whether the
	 * navigation bar sits at the bottom in landscape.
	 */
	private final float screenWidthDp;
	private final int statusBarHeight;
	private final int actionBarHeight;
	private final int navBarHeight;
	private final int navBarWidth;
	private final boolean hasNavBar;
	private final boolean translucentStatus;
	private final boolean translucentNavigation;

	SystemBarMetrics(Activity activity, boolean translucentStatus,
			boolean translucentNavigation) {
		Resources res = activity.getResources();
		// Orientation must be set before computeNavBarHeight runs, since that method reads it to
		// choose the landscape dimen.
		portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		screenWidthDp = computeScreenWidthDp(activity);
		statusBarHeight = readDimen(res, "status_bar_height");
		actionBarHeight = computeActionBarHeight(activity);
		navBarHeight = computeNavBarHeight(activity);
		navBarWidth = computeNavBarWidth(activity);
		// Derived from the height alone, so a shown bar whose height dimen is missing or zero
		// counts as absent.
		hasNavBar = (navBarHeight > 0);
		this.translucentStatus = translucentStatus;
		this.translucentNavigation = translucentNavigation;
	}

	public boolean isNavBarAtBottom() {
		// The bar is at the bottom on every portrait screen, and on wide screens in landscape too.
		// For example, 360dp in portrait gives true, while 360dp in landscape gives false.
		return (screenWidthDp >= 600 || portrait);
	}

	public int getStatusBarHeight() {
		return statusBarHeight;
	}

	public boolean hasNavBar() {
		return hasNavBar;
	}

	public int getNavBarHeight() {
		return navBarHeight;
	}

	public int getNavBarWidth() {
		return navBarWidth;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private int computeActionBarHeight(Context context) {
		int result = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			TypedValue tv = new TypedValue();
			context.getTheme().resolveAttribute(
					android.R.attr.actionBarSize, tv, true);
			// Converts the theme's actionBarSize to pixels; before API 14 the result stays 0.
			result = TypedValue.complexToDimensionPixelSize(tv.data, context
					.getResources().getDisplayMetrics());
		}

		return result;
	}

	private int readDimen(Resources res, String dim_name) {
		int result = 0;
		// getIdentifier returns 0 for an unknown name, so a missing dimen yields 0 px rather than
		// an exception.
		int resourceId = res.getIdentifier(dim_name, "dimen", "android");
		if (resourceId > 0) {
			result = res.getDimensionPixelSize(resourceId);
		}

		return result;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private int computeNavBarHeight(Context context) {
		Resources res = context.getResources();
		int result = 0;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (checkNavBarShown(context)) {
				result = readDimen(res,
						portrait ? "navigation_bar_height"
								: "navigation_bar_height_landscape");
			}
		}
		return result;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private int computeNavBarWidth(Context context) {
		Resources res = context.getResources();
		int result = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (checkNavBarShown(context)) {
				result = readDimen(res, "navigation_bar_width");
			}
		}
		return result;
	}

	/**
	 * 检查底部导航条是否显示,需要android4.0以上版本
	 * 
	 * @param context
	 * @return
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private boolean checkNavBarShown(Context context) {
		boolean hasNav = true;
		Resources res = context.getResources();
		// 判断系统是否提供了底部导航
		int navId = res.getIdentifier("config_showNavigationBar", "bool",
				"android");
		if (navId != 0) {
			// The framework flag is the default; the mainkeys property overrides it when it reads
			// "1" or "0", and any other value, including null, leaves it unchanged.
			hasNav = res.getBoolean(navId);
			// 特殊检查快速切换或判断是否显示了导航条的方式
			if ("1".equals(SystemBarTint.mainKeysProp))
				hasNav = false; // 1: keys are present
			else if ("0".equals(SystemBarTint.mainKeysProp)) {
				hasNav = true; // 0: no hardware keys
			}
		} else {
			// 判断是否存在物理菜单，不存在则认为有导航栏
			ViewConfiguration vc = ViewConfiguration.get(context);
			hasNav = !vc.hasPermanentMenuKey();
		}
		return hasNav;
	}

	/**
	 * Returns the smaller of the device's screen width and height in dp.
	 */
	@SuppressLint("NewApi")
	private float computeScreenWidthDp(Activity activity) {
		DisplayMetrics m = new DisplayMetrics();
		// getRealMetrics, available from API 16, measures the whole display including the system
		// bar areas; older releases fall back to getMetrics.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			activity.getWindowManager().getDefaultDisplay().getRealMetrics(m); // 16
		} else {
			activity.getWindowManager().getDefaultDisplay().getMetrics(m);
		}
		// For example, 1080x1920 px at density 3.0 gives min(360, 640) = 360 dp in either
		// orientation.
		return Math.min(m.widthPixels / m.density, m.heightPixels / m.density);
	}
}
