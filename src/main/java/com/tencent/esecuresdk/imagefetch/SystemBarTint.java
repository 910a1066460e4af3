/*
 * Adds tint views behind an activity's translucent system bars. The constructor decides which bars
 * are translucent, first from theme attributes and then from window flags, and measures them with
 * SystemBarMetrics. It then inserts into the decor view one view per translucent bar, sized to
 * cover that bar. Both views start hidden and semi-transparent black; setVisible and
 * setBarBackground act only on the status bar view. mainKeysProp is read once by reflection when
 * the class loads and is shared with SystemBarMetrics.
 */
package com.tencent.esecuresdk.imagefetch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTint {

	private final SystemBarMetrics metrics;
	
	/**
	 * Stays false below API 19; in that case no views are added and the setters leave every view
	 * alone.
	 */
	private boolean translucentStatus;
	private boolean translucentNavigation;
	private View statusBarView;
	private View navBarView;
	private boolean visible;

	// 透明系统条支持，仅4.4及以上支持
	@TargetApi(19)
	public SystemBarTint(Activity activity) {

		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

		// 仅4.4以上支持系统条透明化设置
		if (Build.VERSION.SDK_INT >= 19) {
			TypedArray a = activity.obtainStyledAttributes(new int[] {
					android.R.attr.windowTranslucentStatus,
					android.R.attr.windowTranslucentNavigation });
			try {
				translucentStatus = a.getBoolean(0, false);
				translucentNavigation = a.getBoolean(1, false);
			} finally {
				a.recycle();
			}

			WindowManager.LayoutParams winParams = win.getAttributes();
			// 可以通过flag定制
			if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
				translucentStatus = true;
			}
			if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
				translucentNavigation = true;
			}
		}
		
		// The metrics receive the flags before the navigation flag is cleared below.
		metrics = new SystemBarMetrics(activity, translucentStatus, translucentNavigation);

		/**
		 * 如果在get判断中，发现无导航栏，则不需要透明化，设为false
		 */
		if (!metrics.hasNavBar()) {
			// This must come before addStatusBar, which reads translucentNavigation to decide the
			// right margin.
			this.translucentNavigation = false;
		}
		
		if (translucentStatus) {
			addStatusBar(activity, decorViewGroup);
		}
		if (translucentNavigation) {
			addNavBar(activity, decorViewGroup);
		}
	}

	/**
	 * 设置状态栏型是否可见
	 * 
	 * @param visible
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
		if (translucentStatus) {
			// statusBarView exists only when translucentStatus is true, so this guard avoids
			// touching a null view; the navigation view is never changed here.
			statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 设置状态来bar背景色
	 * 
	 * @param colorResId
	 */
	public void setBarBackground(int colorResId) {
		if (translucentStatus) {
			// Takes a resource id, not a colour value; the call is ignored when no status view was
			// added.
			statusBarView.setBackgroundResource(colorResId);
		}
	}
	
	static String mainKeysProp;

	/**
	 * Reads the qemu.hw.mainkeys system property, which tells whether the
	 * hardware has menu keys. Stays null if it can't be read.
	 */
	static {
		if (Build.VERSION.SDK_INT >= 19) {
			Class<?> systemPropertiesClass;
			try {
				systemPropertiesClass = Class
						.forName("android.os.SystemProperties");
				Method get = systemPropertiesClass.getDeclaredMethod("get",
						String.class);
				get.setAccessible(true);
				// Any failure, such as a missing method or a SecurityException, is caught and
				// leaves the value null; below API 19 it also stays null.
				mainKeysProp = (String) get.invoke(null, "qemu.hw.mainkeys");
			} catch (Throwable t) {
				mainKeysProp = null;
			}
		}
	}

	/**
	 * 增加状态栏
	 * 
	 * @param context
	 * @param decorViewGroup
	 */
	private void addStatusBar(Context context, ViewGroup decorViewGroup) {
		statusBarView = new View(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, metrics.getStatusBarHeight());
		params.gravity = Gravity.TOP;

		// 导航栏在右边时，状态栏不占据导航栏的宽度
		if (translucentNavigation && !metrics.isNavBarAtBottom()) {
			// When the navigation bar is on the right, the status view stops short of it by the
			// bar's width.
			params.rightMargin = metrics.getNavBarWidth();
		}
		statusBarView.setLayoutParams(params);
		// 0x99000000 is black at alpha 0x99, about 60% opaque; the view stays GONE until
		// setVisible(true) is called.
		statusBarView.setBackgroundColor(0x99000000);
		statusBarView.setVisibility(View.GONE);

		decorViewGroup.addView(statusBarView);
	}

	/**
	 * 增加底部或右边导航条
	 * 
	 * @param context
	 * @param decorViewGroup
	 */
	private void addNavBar(Context context, ViewGroup decorViewGroup) {
		navBarView = new View(context);

		// 导航条在底部或右边
		FrameLayout.LayoutParams params;
		// A bar at the bottom (wide, or any portrait screen) is full-width. Otherwise a full-height
		// bar is placed at the right edge.
		if (metrics.isNavBarAtBottom()) {
			params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, metrics.getNavBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new FrameLayout.LayoutParams(metrics.getNavBarWidth(),
					ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navBarView.setLayoutParams(params);
		navBarView.setBackgroundColor(0x99000000);
		// Starts hidden like the status view; no method in this class changes its visibility.
		navBarView.setVisibility(View.GONE);

		decorViewGroup.addView(navBarView);
	}

}
