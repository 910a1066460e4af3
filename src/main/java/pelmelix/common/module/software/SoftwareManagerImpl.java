package pelmelix.common.module.software;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pelmelix.common.TMServiceFactory;
import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.utils.ScriptHelper;

/**
 * 软件管理：启动、详情、移动到SD卡或手机、安装包扫描、设备管理器
 */
public final class SoftwareManagerImpl extends BaseManagerC {

    /** getAppsCanMovable的flag：可移到SD卡的应用 */
    public static final int MOVABLE_TO_SDCARD = 0;
    /** getAppsCanMovable的flag：在SD卡上、可移回手机的应用 */
    public static final int MOVABLE_TO_PHONE = 1;

    /** moveTo*的结果：成功、失败 */
    public static final int MOVE_SUCCEEDED = 0;
    public static final int MOVE_FAILED = -1;

    private Context mContext;
    private PackageManager mPackageManager;

    @Override
    public void onCreate(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
    }

    public void goToInstalledAppDetails(String pkgName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkgName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public boolean startUpApp(String pkgName) {
        Intent intent = mPackageManager.getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }

    /**
     * @param flag MOVABLE_TO_SDCARD 或 MOVABLE_TO_PHONE
     * @param getFlag 应用信息内容，见AppEntity
     */
    public ArrayList<AppEntity> getAppsCanMovable(int flag, int getFlag, boolean useRoot) {
        ArrayList<AppEntity> result = new ArrayList<AppEntity>();
        for (AppEntity app : TMServiceFactory.getSystemInfoService().getInstalledApp(getFlag | 1, 0)) {
            String pkg = (String) app.get("pkgName");
            boolean movable = flag == MOVABLE_TO_PHONE ? isInstalledSdcard(pkg) : canMoveToSdcard(pkg, useRoot);
            if (movable) {
                result.add(app);
            }
        }
        return result;
    }

    public boolean existedAppsCanMovable(int flag, int getFlag, boolean useRoot) {
        return !getAppsCanMovable(flag, getFlag, useRoot).isEmpty();
    }

    public boolean isInstalledSdcard(String pkgName) {
        ApplicationInfo info = applicationInfo(pkgName);
        return info != null && (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
    }

    /**
     * 非系统应用、不在SD卡上、声明可装在外部存储；useRoot时未声明位置的也算
     */
    public boolean canMoveToSdcard(String pkgName, boolean useRoot) {
        PackageInfo pi;
        try {
            pi = mPackageManager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if ((pi.applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_EXTERNAL_STORAGE)) != 0) {
            return false;
        }
        return pi.installLocation == PackageInfo.INSTALL_LOCATION_AUTO
                || pi.installLocation == PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL
                || (useRoot && pi.installLocation == PackageInfo.INSTALL_LOCATION_UNSPECIFIED);
    }

    public boolean movePackageToInteranl(String pkg) throws PackageManager.NameNotFoundException {
        return movePackage(pkg, "internal");
    }

    public boolean movePackageToExternal(String pkg) throws PackageManager.NameNotFoundException {
        return movePackage(pkg, "external");
    }

    public int moveToInteranl(String pkg) throws PackageManager.NameNotFoundException {
        return movePackageToInteranl(pkg) ? MOVE_SUCCEEDED : MOVE_FAILED;
    }

    public int moveToExternal(String pkg) throws PackageManager.NameNotFoundException {
        return movePackageToExternal(pkg) ? MOVE_SUCCEEDED : MOVE_FAILED;
    }

    public ArrayList<AppEntity> getApkList(File path, String[] ignorePaths, boolean isGetBrokenApk, int flag) {
        return getApkList(path, ignorePaths, isGetBrokenApk, flag, false);
    }

    /**
     * 扫描目录下的安装包
     *
     * @param isGetBrokenApk 也列出解析不了的安装包（只有apkPath）
     * @param strictMode 文件名须以小写".apk"结尾，否则不分大小写
     */
    public ArrayList<AppEntity> getApkList(File path, String[] ignorePaths, boolean isGetBrokenApk, int flag,
            boolean strictMode) {
        ArrayList<AppEntity> result = new ArrayList<AppEntity>();
        scan(path, ignorePaths, isGetBrokenApk, flag, strictMode, result);
        return result;
    }

    public ArrayList<AppEntity> getApkListFromSDCard(String[] ignorePaths, boolean isGetBrokenApk, int flag) {
        return getApkList(Environment.getExternalStorageDirectory(), ignorePaths, isGetBrokenApk, flag);
    }

    /**
     * @return 安装包信息，解析不了时为null
     */
    public AppEntity getApkInfo(String apkPath, int flag) {
        AppEntity entity = new AppEntity();
        entity.put("apkPath", apkPath);
        return getApkInfo(entity, flag);
    }

    public AppEntity getApkInfo(AppEntity appInfo, int flag) {
        String apkPath = (String) appInfo.get("apkPath");
        PackageInfo pi = mPackageManager.getPackageArchiveInfo(apkPath,
                (flag & 0x20) != 0 ? PackageManager.GET_PERMISSIONS : 0);
        if (pi == null) {
            return null;
        }
        pi.applicationInfo.sourceDir = apkPath;
        pi.applicationInfo.publicSourceDir = apkPath;
        appInfo.put("pkgName", pi.packageName);
        appInfo.put("appName", mPackageManager.getApplicationLabel(pi.applicationInfo).toString());
        appInfo.put("version", pi.versionName);
        appInfo.put("versionCode", pi.versionCode);
        if ((flag & 4) != 0) {
            appInfo.put("icon", pi.applicationInfo.loadIcon(mPackageManager));
        }
        if ((flag & 0x20) != 0) {
            appInfo.put("permissions", pi.requestedPermissions);
        }
        File file = new File(apkPath);
        appInfo.put("size", file.length());
        appInfo.put("lastModified", file.lastModified());
        appInfo.put("isApk", true);
        return appInfo;
    }

    public boolean packageHasActiveAdmins(String pkg) {
        return !activeAdmins(pkg).isEmpty();
    }

    /**
     * @return 移除了至少一个该应用的设备管理器
     */
    public boolean removeActiveAdmin(String pkg) {
        List<ComponentName> admins = activeAdmins(pkg);
        DevicePolicyManager dpm = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        for (ComponentName admin : admins) {
            dpm.removeActiveAdmin(admin);
        }
        return !admins.isEmpty();
    }

    private List<ComponentName> activeAdmins(String pkg) {
        List<ComponentName> result = new ArrayList<ComponentName>();
        DevicePolicyManager dpm = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        List<ComponentName> admins = dpm.getActiveAdmins();
        if (admins != null) {
            for (ComponentName admin : admins) {
                if (admin.getPackageName().equals(pkg)) {
                    result.add(admin);
                }
            }
        }
        return result;
    }

    private boolean movePackage(String pkg, String target) throws PackageManager.NameNotFoundException {
        mPackageManager.getPackageInfo(pkg, 0);
        return ScriptHelper.acquireRootAndRunScript(-1, "pm move-package " + pkg + " " + target) != null;
    }

    private ApplicationInfo applicationInfo(String pkgName) {
        try {
            return mPackageManager.getApplicationInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void scan(File dir, String[] ignorePaths, boolean isGetBrokenApk, int flag, boolean strictMode,
            ArrayList<AppEntity> result) {
        if (ignorePaths != null) {
            for (String ignore : ignorePaths) {
                if (dir.getAbsolutePath().startsWith(ignore)) {
                    return;
                }
            }
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, ignorePaths, isGetBrokenApk, flag, strictMode, result);
            } else if (strictMode ? f.getName().endsWith(".apk") : f.getName().toLowerCase().endsWith(".apk")) {
                AppEntity entity = getApkInfo(f.getAbsolutePath(), flag);
                if (entity == null && isGetBrokenApk) {
                    entity = new AppEntity();
                    entity.put("apkPath", f.getAbsolutePath());
                    entity.put("isApk", true);
                }
                if (entity != null) {
                    result.add(entity);
                }
            }
        }
    }
}
