/*
 * Splash screen: draws a decoded background bitmap, records whether an account is bound, and after
 * a short delay hands off to StartupFinishRunnable. Each onCreateView posts StartupTimeoutRunnable
 * on the view 30 ms later, and that runnable calls startMain(null). startMain passes loggedIn to
 * LoginBootstrap and posts the finish step on the main handler. onDestroy recycles the background
 * bitmap.
 */
package business.login.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smd.R;

import business.login.LoginBootstrap;
import common.config.AppConfig;
import common.sp.AccountSP;
import common.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;

import view.fragment.BaseFragment;

public class FragmentStartup extends BaseFragment {

    private long startTime;
    /**
     * Read once from AccountSP.isBound when the view is first built; StartupFinishRunnable uses it
     * to choose between reminder navigation and login.
     */
    boolean loggedIn;
    private Bitmap background;
    private BitmapDrawable backgroundDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_startup, container, false);
            Resources res = activity.getResources();
            InputStream inputStream = res.openRawResource(R.drawable.background);

            background = BitmapFactory.decodeStream(inputStream, null, new BitmapFactory.Options());

            backgroundDrawable = new BitmapDrawable(res, background);

            contentView.setBackgroundDrawable(backgroundDrawable);

            // The bitmap is fully decoded at this point, so the stream can be closed; a failure to
            // close is only printed.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            loggedIn = AccountSP.isBound();

        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
                parent.removeViewInLayout(contentView);
        }

        // The timestamp and the posted task run on every onCreateView, including when the cached
        // view is reused.
        startTime = SystemClock.elapsedRealtime();

        postStartupTask(contentView);

        return contentView;
    }

    private void postStartupTask(View view) {
        view.postDelayed(new StartupTimeoutRunnable(this), 30);
    }

    void startMain(Long delayMillis) {
        // A null delay means 2000 ms, so when called from StartupTimeoutRunnable the finish step
        // runs about 2030 ms after onCreateView.
        if (delayMillis == null)
            delayMillis = 2000L;
        Runnable finishRunnable = new StartupFinishRunnable(this);
        // Bootstrap receives the bound flag immediately, and the finish step follows delayMillis later
        // on the main handler.
        LoginBootstrap.init(loggedIn);
        AppConfig.mainHandler.postDelayed(finishRunnable, delayMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            this.backgroundDrawable = null;
            if(background!=null && !background.isRecycled())
                background.recycle();
        }catch(Exception e) {
            LogUtils.info("destroy", "startup destroy error");
        }
    }
}
