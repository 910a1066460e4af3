package activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Stack;

import view.fragment.BaseFragment;
import view.fragment.FragmentEntry;
import view.fragment.PopRequest;

/**
 * Hosts the app's pages (BaseFragments) in the container {@link #getMainLayoutId()} and keeps
 * their back stack. A back step asks the top page for its {@link PopRequest} and hands that
 * request to the page it lands on.
 */
public class BaseActivity extends FragmentActivity {

    private final Stack<FragmentEntry> stack = new Stack<FragmentEntry>();
    private boolean fullscreen;
    private Toast toast;
    private ProgressDialog loadingDialog;

    /**
     * Subclasses return their fragment container id.
     */
    public int getMainLayoutId() {
        return 0;
    }

    /**
     * Shows a page, and keeps it on the back stack if the entry says so.
     */
    public void act(FragmentEntry entry) {
        show(entry);
        if (entry.isAddToStack()) {
            stack.push(entry);
        }
    }

    private void show(FragmentEntry entry) {
        setFullscreen(entry.isFullscreen());
        entry.createFragment();
        BaseFragment fragment = entry.getFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.attach(fragment);
        } else {
            transaction.replace(getMainLayoutId(), fragment);
        }
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Empties the back stack; the next page shown becomes its bottom.
     */
    public void clearCache() {
        stack.clear();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Goes back as the top page's {@link BaseFragment#getBackTarget()} says; with nothing below,
     * the activity closes.
     */
    public void back() {
        PopRequest request = null;
        if (!stack.empty() && stack.peek().getFragment() != null) {
            request = stack.peek().getFragment().getBackTarget();
        }
        back(request);
    }

    /**
     * Goes back as the request says (null: one page, no result). The page it lands on gets the
     * request as its argument.
     */
    public void back(PopRequest request) {
        if (!popBackStack(request)) {
            super.onBackPressed();
        }
    }

    private boolean popBackStack(PopRequest request) {
        if (stack.empty()) {
            return false;
        }
        if (request != null && request.target != null) {
            int index = stack.size() - 2;
            while (index >= 0 && stack.get(index).getFragmentClass() != request.target) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            while (stack.size() > index + 1) {
                stack.pop();
            }
        } else {
            int pops = request == null ? 1 : request.popCount;
            if (pops == 0) {
                return true;
            }
            if (pops >= stack.size()) {
                return false;
            }
            for (int i = 0; i < pops; i++) {
                stack.pop();
            }
        }
        FragmentEntry entry = stack.peek();
        entry.setArgument(request);
        show(entry);
        return true;
    }

    private void setFullscreen(boolean is) {
        if (fullscreen != is) {
            Window window = getWindow();
            if (is) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            fullscreen = is;
        }
    }

    public void showToast(String message) {
        // One Toast is reused, so a new message replaces the showing one.
        if (toast == null) {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
