/*
 * Exposes app-management operations (app details, launching, moving apps between internal and
 * external storage, scanning APK files, device-admin checks) as a facade over SoftwareManagerImpl.
 * Most methods first check isExpired() and, when it reports true, return a fixed fallback (empty
 * list, false, a blank AppEntity or 8) without touching the implementation. onCreate builds and
 * registers the implementation, so it must run before any delegating call. getPackageSizeInfo
 * works on its own: it reflectively calls a hidden PackageManager method and blocks the calling
 * thread until a binder callback delivers the sizes.
 */
package pelmelix.common.module.software;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.TMServiceFactory;
import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.module.systeminfoservice.TmsSystemInfoService;
import pelmelix.common.utils.SDKUtil;

public final class SoftwareManager extends BaseManagerC {
    /**
     * Assigned only in onCreate; every delegating method dereferences it, so calling them before
     * onCreate throws a NullPointerException.
     */
    private SoftwareManagerImpl mImpl;
    private TmsSystemInfoService mSystemInfoService;

    @Override
    public void onCreate(Context context) {
        // The implementation gets the context before setImpl registers it with the base class, and
        // before the system info service is fetched.
        mImpl = new SoftwareManagerImpl();
        mImpl.onCreate(context);
        setImpl(mImpl);
        mSystemInfoService = TMServiceFactory
                .getSystemInfoService();
    }

    public void goToInstalledAppDetails(String pkgName) {
        if (isExpired()) {
            return;
        }
        mImpl.goToInstalledAppDetails(pkgName);
    }

    public boolean startUpApp(String pkgName) {
        if (isExpired()) {
            return false;
        }
        return mImpl.startUpApp(pkgName);
    }

    public ArrayList<AppEntity> getAppsCanMovable(int flag, int getFlag,
            boolean useRoot) {
        // When AppMovedHelper reports emulated external storage, the movable-app queries return an
        // empty result without consulting the implementation.
        if (isExpired() || AppMovedHelper.isExternalStorageEmulated()) {
            return new ArrayList<AppEntity>();
        }
        return mImpl.getAppsCanMovable(flag, getFlag, useRoot);
    }

    public boolean existedAppsCanMovable(int flag, int getFlag,
            boolean useRoot) {
        if (isExpired() || AppMovedHelper.isExternalStorageEmulated()) {
            return false;
        }
        return mImpl.existedAppsCanMovable(flag, getFlag, useRoot);
    }

    public boolean isInstalledSdcard(String pkgName) {
        if (isExpired()) {
            return false;
        }
        return mImpl.isInstalledSdcard(pkgName);
    }

    public boolean canMoveToSdcard(String pkgName, boolean useRoot) {
        if (isExpired() || AppMovedHelper.isExternalStorageEmulated()) {
            return false;
        }
        return mImpl.canMoveToSdcard(pkgName, useRoot);
    }

    public boolean movePackageToInteranl(String pkg)
            throws PackageManager.NameNotFoundException {
        if (isExpired()) {
            return false;
        }
        return mImpl.movePackageToInteranl(pkg);
    }

    public boolean movePackageToExternal(String pkg)
            throws PackageManager.NameNotFoundException {
        if (isExpired()) {
            return false;
        }
        return mImpl.movePackageToExternal(pkg);
    }

    /**
     * 使用API进行移动程序到内部存储器
     */
    public int moveToInteranl(String pkg)
            throws PackageManager.NameNotFoundException {
        // Returns 8 without calling the implementation when expired or when SDK level is below 8.
        if (isExpired() || SDKUtil.getSDKVersion() < 8) {
            return 8;
        }
        return mImpl.moveToInteranl(pkg);
    }

    /**
     * 使用API进行移动程序到外部存储器
     */
    public int moveToExternal(String pkg)
            throws PackageManager.NameNotFoundException {
        if (isExpired() || SDKUtil.getSDKVersion() < 8) {
            return 8;
        }
        return mImpl.moveToExternal(pkg);
    }

    public ArrayList<AppEntity> getApkList(File path, String[] ignorePaths,
            boolean isGetBrokenApk, int flag) {
        if (isExpired()) {
            return new ArrayList<AppEntity>();
        }
        return mImpl.getApkList(path, ignorePaths, isGetBrokenApk, flag);
    }

    public ArrayList<AppEntity> getApkList(File path, String[] ignorePaths,
            boolean isGetBrokenApk, int flag, boolean strictMode) {
        if (isExpired()) {
            return new ArrayList<AppEntity>();
        }
        return mImpl.getApkList(path, ignorePaths, isGetBrokenApk, flag,
                strictMode);
    }

    public ArrayList<AppEntity> getApkListFromSDCard(String[] ignorePaths,
            boolean isGetBrokenApk, int flag) {
        if (isExpired()) {
            return new ArrayList<AppEntity>();
        }
        return mImpl.getApkListFromSDCard(ignorePaths, isGetBrokenApk, flag);
    }

    public AppEntity getApkInfo(String apkPath, int flag) {
        if (isExpired()) {
            // Returns a new blank AppEntity rather than null when expired.
            return new AppEntity();
        }
        return mImpl.getApkInfo(apkPath, flag);
    }

    public AppEntity getApkInfo(AppEntity appInfo, int flag) {
        if (isExpired()) {
            return new AppEntity();
        }
        return mImpl.getApkInfo(appInfo, flag);
    }

    public boolean packageHasActiveAdmins(String pkg) {
        // Unlike the other delegating methods, this one and removeActiveAdmin skip the isExpired()
        // check.
        return mImpl.packageHasActiveAdmins(pkg);
    }

    public boolean removeActiveAdmin(String pkg) {
        return mImpl.removeActiveAdmin(pkg);
    }
    
    /**
     * Synchronous wrapper around an asynchronous callback API: it starts the size query and then
     * waits on the observer's monitor until onGetStatsCompleted runs or the reflective call has
     * failed.
     */
    public PackageStats getPackageSizeInfo(String packageName) {
        PackageManager pm = PELMELIXContext.getApplicaionContext()
                .getPackageManager();
        PkgSizeObserver sizeObserver = new PkgSizeObserver();
        sizeObserver.mFinished = false;
        // From SDK 17 the hidden method takes an extra int before the observer, so the signature
        // is picked by SDK level; getDeclaredMethod only searches the runtime PackageManager class
        // itself.
        if (SDKUtil.getSDKVersion() >= 17) {
            try {
                Method method = pm.getClass().getDeclaredMethod(
                        "getPackageSizeInfo", new Class[] { String.class,
                                int.class, IPackageStatsObserver.class });
                // Integer division by 100000 extracts the Android user id from the uid, e.g. uid
                // 1010123 gives user 10.
                method.invoke(pm, packageName, android.os.Process.myUid() / 100000,
                        sizeObserver);
            } catch (Exception e) {
                e.printStackTrace();
                // the observer will never be called back, so do not wait for it
                sizeObserver.mFinished = true;
            }
        } else {
            try {
                Method method = pm.getClass().getDeclaredMethod(
                        "getPackageSizeInfo", new Class[] { String.class,
                                IPackageStatsObserver.class });
                method.invoke(pm, packageName, sizeObserver);
            } catch (Exception e) {
                e.printStackTrace();
                // the observer will never be called back, so do not wait for it
                sizeObserver.mFinished = true;
            }
        }
        // mFinished is re-checked under the observer's lock, so a callback that finished before
        // this point is not missed and spurious wakeups loop back to wait. An interrupt is only
        // printed and waiting continues, so the thread stays blocked until the callback arrives.
        synchronized (sizeObserver) {
            while (!sizeObserver.mFinished) {
                try {
                    sizeObserver.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null if the reflective call threw or the callback reported failure, since mStats is only
        // set on success.
        return sizeObserver.getStats();
    }
    
    /**
     * Binder callback invoked on another thread; both fields are written under its own monitor,
     * which getPackageSizeInfo also uses for waiting.
     */
    private static class PkgSizeObserver extends IPackageStatsObserver.Stub {
        boolean mFinished;
        PackageStats mStats;

        public PackageStats getStats() {
            return this.mStats;
        }

        @Override
        public void onGetStatsCompleted(PackageStats stats,
                boolean succeeded) throws RemoteException {
            synchronized (this) {
                // On failure mStats keeps its null default, but mFinished is still set so the
                // waiter is released.
                if (succeeded) {
                    this.mStats = stats;
                }
                this.mFinished = true;
                // notifyAll wakes the thread blocked in getPackageSizeInfo's wait loop.
                notifyAll();
                return;
            }
        }
    }
}
