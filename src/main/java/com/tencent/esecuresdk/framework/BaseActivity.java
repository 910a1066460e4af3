/*
 * Base activity that hosts fragment pages. FragmentNavigator is created in onCreate, and act, back
 * and the back key all go through it; the activity's default back handling runs only when the
 * navigator handles nothing. The class also provides fullscreen toggling, hiding the soft
 * keyboard, cached screen size and a single reused Toast.
 */
package com.tencent.esecuresdk.framework;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public abstract class BaseActivity extends FragmentActivity {
	
	protected FragmentNavigator fragmentNavigator;
	private boolean fullscreen;
	private int screenWidth = 0;
	private int screenHeight;
	private Toast toast;
	
    /**
     * The window is only changed when the requested state differs from the stored one. Because the
     * stored flag starts as false, a first call with false does nothing.
     */
    public void setFullsereen(boolean is){

        if(fullscreen!=is){
            Window p = getWindow();
            WindowManager.LayoutParams lp = p.getAttributes();
            if(is){
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }else{
                lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }
            p.setAttributes(lp);
            
            // FLAG_LAYOUT_NO_LIMITS is cleared on every change of state, whichever direction it
            // goes.
            p.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            
            fullscreen = is;
        }
        
    }
	
    /**
     * FragmentNavigator reads this id in its constructor as the fragment container, so subclasses
     * return their container view id here and it must be available during onCreate.
     */
    public int getMainLayoutId(){
        return 0;
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The navigator exists only after onCreate, so act, back and onBackPressed depend on it
		// having run; clearCache checks for null instead.
		fragmentNavigator = new FragmentNavigator(this);
	}
	 
	 @Override
	 public void onBackPressed() {
		 // The navigator returns false when its stack is empty or runs out mid-pop, and only then
		 // does the default back behaviour, such as finishing the activity, take place.
		 if(!fragmentNavigator.popBackStack()){
			 super.onBackPressed();
		 }
	 }
	
	 /**
     * 显示页面
     * @param record
     */
	public void act(FragmentRecord record){
        fragmentNavigator.show(record);
    }
    
    /**
     * 返回上一级
     */
	public void back() {
		if(!fragmentNavigator.popBackStack()){
			 super.onBackPressed();
		 }
	}
	
	/**
	 * 清理缓存
	 */
	public void clearCache() {
		if(fragmentNavigator!=null){
			fragmentNavigator.clear();
		}
	}
	
     /**
	  * 隐藏软键盘
	  */
	 public void hideSoftInput() {
		 try {
			// If no view has focus nothing happens, and any exception from the service lookup or
			// call is swallowed.
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	        View currentFocus = getCurrentFocus();
	        if(currentFocus != null)
			im.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		 
		 
		} catch (Exception e) {
		}
		 
	 }
	
	 /**
	  * 获取屏幕像素高度
	  * @return
	  */
	 public int getScreenHeightPixels() {
		 
		 // A stored value of 0 means the size has not been read; one call fills both width and
		 // height, which are then never re-read.
		 if(screenHeight==0){
			 initScreenSize();
		 }
		 
		return screenHeight;
	 }
	 
	 /**
	   * 获取屏幕像素宽度
	   * @return
	   */
	public int getScreenWidthPixels() {
		 if(screenWidth==0){
			 initScreenSize();
		 }
		 
		return screenWidth;
	 }
	
	 private void initScreenSize(){
		 DisplayMetrics p = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(p);
		 screenWidth = p.widthPixels;
		 screenHeight = p.heightPixels;
		 
	 }
	 
	 /**
	  * 显示气泡
	  * @param message
	  */
	 public void showToastMessage(String message) {

		 // One Toast is reused, so a new message replaces the text of the toast being shown
		 // instead of queuing another.
		 if (toast == null) {

			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);

		 } else {

			toast.setText(message);
			toast.setDuration(Toast.LENGTH_SHORT);

		 }
		
		 toast.show();

   }
	
}
