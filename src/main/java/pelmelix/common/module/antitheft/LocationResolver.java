/*
 * Gets one device location for a callback within a time limit. getLocation checks which of the GPS
 * and network providers are enabled, asks each enabled one for updates, and posts a delayed
 * message to its own handler thread. Whichever comes first wins: either a fix from one listener is
 * delivered and both listeners are removed, or the timeout delivers the newest last known
 * location, or null. isFinishLocation, under mLock, lets only that first path through and stops
 * the timeout thread.
 */
package pelmelix.common.module.antitheft;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.pelmelix.common.PELMELIXContextInternal;

/**
 * 定位器，用于获取定位信息 定位器获取某个位置，附带有开启后多久无法找到位置就停止获取。若找到位置，定位响应就通知调用者。
 *
 */
final class LocationResolver
{
    /**
     * 获取位置结果回调接口
     *
     */
    public interface LocCallback
    {
        /**
         * 获取位置
         *
         * @param loc
         */
        public void gotLocation(Location loc);
    }

    private boolean mIsGpsEnabled = false;
    private boolean mIsNetEnabled = false;
    /**
     * Reset by each getLocation call. Once it is true, later fixes and the timeout do nothing.
     */
    private boolean mIsDone = false;

    private LocationManager mLocationManager;
    private LocCallback mResult;
    private byte[] mLock = new byte[0]; // 锁
    private Handler mHandler;
    private HandlerThread mThread;



    /**
     * GPS监听器，用于监听GPS得到的位置
     */
    private final LocationListener mListenerGps = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            // The check has already marked the request done before delivery and removal, so a fix
            // from the other provider that arrives meanwhile is dropped.
            if (!isFinishLocation())
            { // 如果尚未回调
                mResult.gotLocation(location);
                mLocationManager.removeUpdates(this);
                mLocationManager.removeUpdates(mListenerNetwork);
            }
        }

        @Override
        public void onProviderDisabled(String provider)
        {

        }

        @Override
        public void onProviderEnabled(String provider)
        {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {

        }

    };

    /**
     * 网络监听器，监听另一个来自网络定位的位置
     */
    private final LocationListener mListenerNetwork = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            if (!isFinishLocation())
            {
                mResult.gotLocation(location);
                mLocationManager.removeUpdates(this);
                mLocationManager.removeUpdates(mListenerGps);
            }
        }

        @Override
        public void onProviderDisabled(String provider)
        {

        }

        @Override
        public void onProviderEnabled(String provider)
        {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {

        }
    };


    /**
     * 获取位置
     *
     * @param context
     * @param result
     * @param maxTimeMS
     * @return
     */
    public synchronized boolean getLocation(Context context, LocCallback result, int maxTimeMS)
    {
        // Returns false at once, with no callback, when neither provider is enabled. Otherwise it
        // returns true, and the callback runs once later.
        mResult = result;
        mIsDone = false;

        // 探测gps，net的开启状态
        if (mLocationManager == null)
        {
            // The manager is fetched once and kept for later calls.
            mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        try
        {
            mIsGpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception ex)
        {
        }
        try
        {
            mIsNetEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        catch (Exception ex)
        {
        }

        if (!mIsGpsEnabled && !mIsNetEnabled)
        { // 如果都没开启，不要浪费时间了。获取不到的。。。
            return false;
        }

        // The timeout runs on its own looper thread, so it fires even while the calling thread is
        // busy.
        mThread = PELMELIXContextInternal.getThreadPoolManager().newFreeHandlerThread("location");
        mThread.start();
        mHandler = new Handler(mThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                // Holding mLock across the check and getLastLocation stops a listener's
                // isFinishLocation from interleaving with the fallback; isFinishLocation re-enters
                // the same lock. Quitting the thread inside that check stops the looper only after
                // this message, so getLastLocation still runs.
                synchronized (mLock)
                {
                    if (!isFinishLocation())
                    {
                        getLastLocation();
                    }
                }
            }
        };

        // The timeout is posted before updates are requested, so a fix that arrives at once still
        // finds mThread set and quits it.
        mHandler.sendEmptyMessageDelayed(0, maxTimeMS);

        if (mIsGpsEnabled)
        {
            // These overloads deliver fixes on the calling thread's Looper, so getLocation must be
            // called from a thread that has one.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, mListenerGps);
        }
        if (mIsNetEnabled)
        {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, mListenerNetwork);
        }

        return true;
    }

    /**
     * 获取历史位置信息
     */
    private void getLastLocation()
    {
        // Both listeners are stopped first, so no further fixes arrive during the fallback.
        mLocationManager.removeUpdates(mListenerGps);
        mLocationManager.removeUpdates(mListenerNetwork);

        Location gpsLoc = null;
        Location netLoc = null;
        if (mIsGpsEnabled)
        {
            gpsLoc = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (mIsNetEnabled)
        {
            netLoc = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (gpsLoc != null && netLoc != null)
        {
            // 选择最新的loc
            if (gpsLoc.getTime() > netLoc.getTime())
            {
                mResult.gotLocation(gpsLoc);
            }
            else
            {
                mResult.gotLocation(netLoc);
            }
        }
        else if (gpsLoc != null)
        {
            mResult.gotLocation(gpsLoc);
        }
        else if (netLoc != null)
        {
            mResult.gotLocation(netLoc);
        }
        else
        {
            // With no fix from either enabled provider, the callback still runs, with null.
            mResult.gotLocation(null);
        }
    }

    /**
     * 完成位置的返回
     */
    private boolean isFinishLocation()
    {
        // Returns false only on the first call after getLocation; that call marks the request done
        // and quits and drops the timeout thread.
        synchronized (mLock)
        {
            if (mIsDone)
            {
                return true;
            }
            else
            {
                if (mThread != null && mThread.isAlive())
                {
                    mThread.quit();
                    mThread = null;
                }

                mIsDone = true;
                return false;
            }
        }
    }
}
