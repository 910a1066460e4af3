/*
 * Shows fragment pages in the activity's container and keeps a stack of FragmentRecords for back
 * navigation. show applies fullscreen, creates or reuses the record's fragment, commits the
 * transaction right away and pushes the record if it is marked for the stack. popBackStack asks
 * the top fragment for a BackStepInfo, pops records and shows the last one popped, passing it that
 * info.
 */
package com.tencent.esecuresdk.framework;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.Stack;

public class FragmentNavigator {
    private int containerId;

    private FragmentManager fragmentManager;

    private BaseActivity activity;
    /*用于存储页面堆栈*/
    private Stack<FragmentRecord> stack = new Stack<FragmentRecord>();


    public FragmentNavigator(BaseActivity activity) {
        this.activity = activity;
        containerId = activity.getMainLayoutId();
        fragmentManager = activity.getSupportFragmentManager();
    }

    public void show(FragmentRecord record) {
        // The getter returns a primitive boolean, which is boxed here, so the fullscreen state is
        // applied on every show.
        Boolean isFullscreen = record.isFullscreen();
        if (isFullscreen != null) {
            activity.setFullsereen(isFullscreen.booleanValue());
        }
        record.createFragment();
        BaseFragment fragment = record.getFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment still added to the manager is attached again; otherwise it replaces whatever
        // is in the container.
        if (fragment.isAdded()) {//判断该fragment 是否已经被添加过
            transaction.attach(fragment);
        } else {
            transaction.replace(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
        // Running the pending transaction right away makes the page's change take effect before
        // show returns.
        fragmentManager.executePendingTransactions();

        // Records not marked addToStack are never pushed, so back navigation cannot return to
        // them.
        if (record.isAddToStack()) {
            stack.push(record);
        }

    }

    public boolean popBackStack() {
        if (stack.empty()) {
            return false;
        }
        // Peeks at the top record without removing it, so its fragment can supply a back result.
        FragmentRecord record = stack.get(stack.size() - 1);
        BaseFragment fragment = record.getFragment();
        BackStepInfo backResult = null;
        if (fragment != null) {
            backResult = fragment.getBackResult();
        }
        // pop the current page plus popCount more, then show the last one popped
        int pops = 2;
        // Example: with stack [A,B,C] and no back result, C and B are popped and B is shown,
        // giving [A,B] again if B is marked for the stack. A popCount of 0 pops only C and shows
        // it again.
        if (backResult != null) {
            pops = backResult.popCount + 1;
        }

        // A popCount of -1 gives zero pops: the back press is consumed and the stack stays as it
        // is.
        if (pops == 0) {
            return true;
        }
        for (int i = 1; i <= pops; i++) {
            // When the stack holds fewer records than needed, the records already popped stay
            // removed and false is returned.
            if (stack.empty()) {
                return false;
            }
            record = stack.pop();
        }
        // The record's argument becomes the BackStepInfo itself, or null; createFragment forwards
        // only a non-null value, so the fragment receives the whole BackStepInfo.
        record.setArgument(backResult);
        if (record != null) {
            show(record);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 清理缓存
     */
	public void clear() {
		stack.clear();
		
	}




}
