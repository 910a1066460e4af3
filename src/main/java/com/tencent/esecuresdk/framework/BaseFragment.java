/*
 * Base class for pages shown by FragmentNavigator. It takes its host BaseActivity in onCreateView,
 * delivers arguments set through setArgument to onPendingArgument on the next resume, and opens
 * further pages by building a FragmentRecord and passing it to the activity.
 */
package com.tencent.esecuresdk.framework;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class BaseFragment extends Fragment {

	protected View rootView;
	public BaseActivity activity;
	/**
	 * Static, so one Handler on the class-loading thread's Looper is shared by every fragment.
	 */
	protected static final Handler handler = new Handler();
	protected Object argument;
	private boolean pendingArgument;
	private Toast toast;
  
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity, and startPage depends on this having
        // run first.
        activity = (BaseActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The argument is delivered only once per setArgument call, and only after the fragment is
        // resumed.
        if(pendingArgument){
            onPendingArgument();
            pendingArgument = false;
        }
    }
    
    public void setArgument(Object argument) {
        pendingArgument = false;
            // A null argument clears the pending flag but leaves the previous argument in the
            // field.
            if(argument!=null){
            
                this.argument = argument;
                pendingArgument = true;
            }
    }
    
    /**
     * Returning null makes popBackStack use its default of two pops with no argument passed on.
     */
    public BackStepInfo getBackResult(){
        
        return null;
    }
    
    /**
     * 有新参数传递时候
     */
    protected void onPendingArgument() {
    }

    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    
    
	
	 /**
     * 打开次级页面
     * @param argument
     * @param fragmentClass
     */
    public void startPage(Object argument, Class fragmentClass, boolean isFullscreen, boolean addToStack){
        // Fullscreen state and whether the page joins the back stack travel in the record to
        // FragmentNavigator.show.
        FragmentRecord record = new FragmentRecord(fragmentClass, argument, isFullscreen, addToStack);
      
        activity.act(record);
    }

   
}
