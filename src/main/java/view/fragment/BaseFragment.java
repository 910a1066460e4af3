package view.fragment;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import activity.BaseActivity;
import business.login.view.FragmentLoginFill;
import business.remind.view.FragmentRemindNavigation;
import business.remindnormal.view.FragmentRemindCreateFile;
import common.config.AccountInfo;
import common.config.Session;
import common.event.EventCenter;
import common.event.EventMessage;
import common.sp.AccountSP;
import common.utils.FileUtils;
import common.xgservice.XGPushHelper;
import view.anim.AnimType;
import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel;

/**
 * A page of the app, shown by {@link BaseActivity#act(FragmentEntry)}. Subclasses build
 * {@link #contentView} once and reuse it; arguments arrive through {@link #setArguments(Object)}
 * and, once the page is back on screen, {@link #onArgumentsReady()}.
 */
public class BaseFragment extends Fragment implements EventCenter.EventListener {

    /**
     * Runs on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public View contentView;

    /**
     * Set in onCreateView.
     */
    public BaseActivity activity;

    /**
     * The last non-null argument: what the opener passed, or the {@link PopRequest} of a back step.
     */
    public Object args;

    private boolean pendingArgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List keys = getWatchedKeys();
        if (keys != null) {
            for (Object key : keys) {
                EventCenter.getInstance().register((String) key, this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new argument is announced once, on the first resume after it came.
        if (pendingArgs) {
            pendingArgs = false;
            onArgumentsReady();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
    }

    /**
     * A null argument keeps the previous one.
     */
    public void setArguments(Object args) {
        pendingArgs = false;
        if (args != null) {
            this.args = args;
            pendingArgs = true;
        }
    }

    /**
     * The page is on screen with a new {@link #args}.
     */
    public void onArgumentsReady() {
    }

    /**
     * Where back goes from this page; null goes back one page with no result.
     */
    public PopRequest getBackTarget() {
        return null;
    }

    /**
     * Event keys this page listens to while it exists; each event reaches
     * {@link #handleListener(String, EventMessage)} on the UI thread.
     */
    public List getWatchedKeys() {
        return null;
    }

    @Override
    public void handleListener(String key, EventMessage msg) {
    }

    public void openPage(Object args, Class fragmentClass) {
        activity.act(new FragmentEntry(fragmentClass, args, AnimType.Forward, false));
    }

    /**
     * The login screen, as the only page on the stack.
     */
    public void goLogin() {
        activity.clearCache();
        activity.act(new FragmentEntry(FragmentLoginFill.class, null, AnimType.Forward, false));
    }

    /**
     * Tells the server (push unregistered, device logged out), forgets the stored account but
     * the device id, and shows the login screen.
     */
    public void logout() {
        XGPushHelper.unregister(activity);
        AccountInfo account = new AccountInfo();
        account.deviceId = Session.getInstance().getDeviceInfo().getCommonInput().deviceId;
        AccountSP.saveAccountInfo(account);
        Session.getInstance().setAccountInfo(account);
        goLogin();
    }

    /**
     * The home screen, as the only page on the stack.
     */
    public void goRemindNavigation() {
        activity.clearCache();
        activity.act(new FragmentEntry(FragmentRemindNavigation.class, null, AnimType.Forward, false));
        // a file shared into the app opens the file remind screen over the home, once it is set up
        final Uri shared = activity.getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (Intent.ACTION_SEND.equals(activity.getIntent().getAction()) && shared != null) {
            activity.getIntent().removeExtra(Intent.EXTRA_STREAM);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    File file = new File(shared.getPath());
                    if (ContentResolver.SCHEME_CONTENT.equals(shared.getScheme())) {
                        // a content URI names no file: its bytes are copied to the cache under its shown name
                        Cursor cursor = activity.getContentResolver().query(shared, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null);
                        file = new File(activity.getCacheDir(), cursor != null && cursor.moveToFirst() ? cursor.getString(0) : shared.getLastPathSegment());
                        if (cursor != null) {
                            cursor.close();
                        }
                        try {
                            FileUtils.writeStreamToFile(file, activity.getContentResolver().openInputStream(shared), false);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    openPage(file, FragmentRemindCreateFile.class);
                }
            });
        }
    }

    public void showToast(String msg) {
        activity.showToast(msg);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showLoading(String msg, boolean cancelable) {
        activity.showLoadingDialog(msg, cancelable);
    }

    public void hideLoading() {
        activity.hideLoadingDialog();
    }

    public void showProgress(String msg, boolean cancelable) {
        showLoading(msg, cancelable);
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * @param confirmText -- null for the default label
     * @param cancelText -- null for the default label
     */
    public void showConfirmDialog(String title, String message, String confirmText, String cancelText,
                                  ConfirmCancelCallback callback) {
        new DialogConfirmCancel(activity, title, message, confirmText, cancelText, callback).show();
    }

    /**
     * A list of items to choose from; each shows as its String.valueOf.
     */
    public void showMenu(final List items, final ItemSelectListener listener) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemSelected(which, items.get(which));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
