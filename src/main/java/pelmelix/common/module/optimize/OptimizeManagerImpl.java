/*
 * Closes application packages and lists running app processes along with a low-memory-killer
 * priority for each. onCreate must run first, because it sets the context, package manager and
 * activity manager that the other methods use. getAllRunningProcess builds a deduplicated package
 * list and also saves a snapshot of up to 100 running services; killAllServices later stops
 * services from that snapshot on the older kill path. Closing goes to a KeyToolsProvider when
 * ScriptHelper returns one, and otherwise to closeProcessPL, which picks a method by SDK level and
 * privilege. The auto-boot, memory and CPU helpers are created lazily and then reused.
 */
package pelmelix.common.module.optimize;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ServiceInfo;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pelmelix.common.TMServiceFactory;
import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.internal.utils.FileUtil;
import pelmelix.common.internal.utils.PMCrashReportUtil;
import pelmelix.common.module.software.AppEntity;
import pelmelix.common.spi.KeyToolsProvider;
import pelmelix.common.utils.SDKUtil;
import pelmelix.common.utils.ScriptHelper;

final class OptimizeManagerImpl extends BaseManagerC {
   private ActivityManager mActivityManager;
   private IAutoBootHelper mAutoBootHelper;
   private Context mContext;
   private ICpuHelper mCpuHelper;
   private IMemoryHelper mMemoryHelper;
   private PackageManager mPackageManager;
   /**
    * Snapshot taken by the last getAllRunningProcess call and read by killAllServices. It stays
    * null until that first call, so no services are stopped before then.
    */
   private List<ActivityManager.RunningServiceInfo> mRunningServices;
   /**
    * Caches ServiceInfo by component so that repeated kills skip the package manager lookup. It is
    * only read and written while mServiceLock is held.
    */
   private HashMap<ComponentName, ServiceInfo> mServiceCaches = new HashMap<ComponentName, ServiceInfo>();
   /**
    * A zero-length array used purely as the monitor that guards mRunningServices and
    * mServiceCaches.
    */
   private byte[] mServiceLock = new byte[0];

   @Override
   public void onCreate(Context context) {
      this.mContext = context;
      this.mPackageManager = this.mContext.getPackageManager();
      this.mActivityManager = (ActivityManager)this.mContext.getSystemService("activity");
   }

   @Override
   public int getSingletonType() {
      return 1;
   }

   public boolean closeProcess(String pkg) throws NameNotFoundException {
      return this.closeProcess(pkg, false, true);
   }

   /**
    * A provider, when present, handles the package by itself and the flags are ignored. Otherwise
    * closeProcessPL uses them, and with the defaults (false, true) it runs its script through
    * acquireRootAndRunScript on SDK 8 and above unless the app runs as the system uid.
    */
   public boolean closeProcess(String pkg, boolean hasroot, boolean enforecheck) throws NameNotFoundException {
      KeyToolsProvider provider = ScriptHelper.provider();
      return provider != null?provider.closeProcess(pkg):this.closeProcessPL(pkg, hasroot, enforecheck);
   }

   public boolean closeProcess(List<String> pkgs) throws NameNotFoundException {
      return this.closeProcess(pkgs, false, true);
   }

   public boolean closeProcess(List<String> pkgs, boolean hasroot, boolean enforcecheck) throws NameNotFoundException {
      // Copying leaves the caller's list untouched. Removing this app's own package (its first
      // occurrence) keeps it from closing itself.
      ArrayList<String> remainingPkgs = new ArrayList<String>(pkgs);
      remainingPkgs.remove(this.mContext.getPackageName());
      KeyToolsProvider provider = ScriptHelper.provider();
      boolean closedByProvider = false;
      boolean result;
      if(provider != null) {
         Iterator<String> iterator = remainingPkgs.iterator();

         // stop at the first package the provider fails to close
         do {
            // result is true only if the provider closed every package. For an empty list it stays
            // false, so the fallback below runs, loops over nothing and returns true.
            result = closedByProvider;
            if(!iterator.hasNext()) {
               break;
            }

            closedByProvider = provider.closeProcess(iterator.next());
         } while(closedByProvider);

         result = closedByProvider;
      } else {
         result = closedByProvider;
      }

      // Reached when there is no provider or the provider failed on one package. The fallback then
      // goes over every remaining package again, including those the provider already closed.
      if(!result) {
         // In every branch closeProcessPL receives false as its third argument. Its second
         // argument is true when the caller claims root or acquireRoot returns 0.
         boolean rooted;
         if(hasroot) {
            rooted = true;
            hasroot = false;
         } else if(enforcecheck && ScriptHelper.acquireRoot() == 0) {
            rooted = true;
            hasroot = false;
         } else {
            rooted = false;
         }

         Iterator<String> iterator = remainingPkgs.iterator();

         while(iterator.hasNext()) {
            // A package that is not installed makes closeProcessPL throw NameNotFoundException.
            // That stops the loop and propagates, so later packages are not closed.
            this.closeProcessPL(iterator.next(), rooted, hasroot);
         }

         result = true;
      }

      return result;
   }

   private boolean closeProcessPL(String pkg, boolean hasroot, boolean enforcecheck) throws NameNotFoundException {
      int sdkVersion = SDKUtil.getSDKVersion();
      // The result is discarded; the call exists so that an unknown package throws
      // NameNotFoundException before anything is stopped.
      this.mPackageManager.getPackageInfo(pkg, 0);
      // SDK 5 to 7 stop the package's services and then call restartPackage. Below SDK 5 nothing
      // is done, yet the method still returns true.
      if(sdkVersion >= 5 && sdkVersion <= 7) {
         this.killAllServices(pkg);
         this.mActivityManager.restartPackage(pkg);
      } else if(sdkVersion >= 8) {
         String script = "service call activity 79 s16 " + pkg;
         // A system-uid process runs the script directly. If it isn't one and neither flag is set,
         // the method falls back to the older service-stop path; otherwise it goes through root.
         if(ScriptHelper.isSystemUid()) {
            ScriptHelper.runScript(-1, script);
         } else if(!hasroot && !enforcecheck) {
            this.killAllServices(pkg);
            this.mActivityManager.restartPackage(pkg);
         } else {
            ScriptHelper.acquireRootAndRunScript(-1, null, script);
         }
      }

      return true;
   }

   private int[] getOOMGroup() {
      String result = FileUtil.readFile("/sys/module/lowmemorykiller/parameters/adj");
      int[] groups;
      if(result != null) {
         // The value must split on single commas or whitespace into exactly 6 numbers. Any entry
         // that fails to parse becomes 15, and any other count uses the default table below.
         String[] values = result.trim().split("[,\\s]");
         if(values != null && values.length == 6) {
            groups = new int[values.length];

            for(int i = 0; i < values.length; ++i) {
               try {
                  groups[i] = Integer.parseInt(values[i]);
               } catch (NumberFormatException e) {
                  groups[i] = 15;
                  e.printStackTrace();
               }
            }

            return groups;
         }
      }

      // Default thresholds are {0, 1, 2, 4, 9, 15}; element 0 stays at Java's default of zero.
      groups = new int[6];
      groups[1] = 1;
      groups[2] = 2;
      groups[3] = 4;
      groups[4] = 9;
      groups[5] = 15;
      return groups;
   }

   private int getOOMPriority(int pid) {
      // -15 is returned when the file can't be read, is empty, or does not hold an integer.
      int priority = -15;
      FileInputStream fileInputStream = null;
      DataInputStream dataInputStream = null;

      try {
         fileInputStream = new FileInputStream("/proc/" + pid + "/oom_adj");
         dataInputStream = new DataInputStream(fileInputStream);
         String value = dataInputStream.readLine();
         if(value != null && !value.equals("")) {
            try {
               priority = Integer.valueOf(value).intValue();
            } catch (NumberFormatException e) {
               e.printStackTrace();
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if(dataInputStream != null) {
            try {
               dataInputStream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }

         if(fileInputStream != null) {
            try {
               fileInputStream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }

      return priority;
   }

   /**
    * Returns the index of the first threshold greater than or equal to priority. With {0, 1, 2, 4,
    * 9, 15}, a priority of 5 maps to 4, 20 runs past the end and maps to 5, and a null table gives
    * 0.
    */
   private int getPrirityGroup(int priority, int[] groups) {
      int index = 0;
      int group;
      if(groups == null) {
         group = 0;
      } else {
         while(true) {
            if(index >= groups.length) {
               group = groups.length - 1;
               break;
            }

            if(priority <= groups[index]) {
               group = index;
               break;
            }

            ++index;
         }
      }

      return group;
   }

   public ArrayList<ProcessEntity> getAllRunningProcess(boolean containSysApp) {
      List<ActivityManager.RunningAppProcessInfo> runInfos = this.mActivityManager.getRunningAppProcesses();
      ArrayList<ProcessEntity> processEntities = new ArrayList<ProcessEntity>();
      int[] priorityGroups = this.getOOMGroup();
      if(runInfos != null) {
         Iterator<ActivityManager.RunningAppProcessInfo> infoIterator = runInfos.iterator();

         while(infoIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = infoIterator.next();
            // Every package of one process shares that process's pid, priority and group.
            if(info.pkgList != null) {
               int priority = this.getOOMPriority(info.pid);
               int group = this.getPrirityGroup(priority, priorityGroups);
               String[] pkgList = info.pkgList;
               int count = pkgList.length;
               int index = 0;

               while(index < count) {
                  String pkg = pkgList[index];
                  // Names containing ':' are skipped. A package already collected from an earlier
                  // process keeps that first entry, found by a linear scan of the list.
                  if(pkg.indexOf(':') < 0) {
                     boolean duplicate = false;
                     Iterator<ProcessEntity> entityIterator = processEntities.iterator();

                     while(entityIterator.hasNext()) {
                        if(entityIterator.next().mPackageName.equals(pkg)) {
                           duplicate = true;
                           break;
                        }
                     }

                     if(!duplicate && (containSysApp || !this.isSystemApp(pkg))) {
                        ProcessEntity entity = new ProcessEntity();
                        entity.mPackageName = pkg;
                        entity.mProcessName = info.processName;
                        entity.mPriority = priority;
                        entity.mPriorityGroup = group;
                        entity.mPid = info.pid;
                        processEntities.add(entity);
                     }
                  }

                  ++index;
               }
            }
         }
      }

      // This refresh feeds killAllServices, so callers that want services stopped on the older
      // kill path should list processes before closing.
      synchronized(this.mServiceLock) {
         this.mRunningServices = this.mActivityManager.getRunningServices(100);
      }

      return processEntities;
   }

   private boolean isSystemApp(String pkg) {
      // A package that SystemInfoService can't resolve counts as a non-system app, so it is kept
      // even when containSysApp is false.
      AppEntity appEntity = TMServiceFactory.getSystemInfoService().getAppInfo(pkg, 1);
      boolean systemApp;
      if(appEntity == null) {
         systemApp = false;
      } else {
         systemApp = appEntity.isSystemApp();
      }

      return systemApp;
   }

   private void killAllServices(String pkg) {
      synchronized(this.mServiceLock) {
         if(this.mRunningServices != null) {
            Iterator<ActivityManager.RunningServiceInfo> serviceIterator = this.mRunningServices.iterator();

            while(serviceIterator.hasNext()) {
               ActivityManager.RunningServiceInfo info = serviceIterator.next();
               if(info.service.getPackageName().equals(pkg)) {
                  ServiceInfo service = this.mServiceCaches.get(info.service);
                  if(service == null) {
                     try {
                        // A failed lookup leaves service null, so nothing is cached and the
                        // component is retried on the next kill. Runtime errors from the package
                        // manager are reported rather than thrown.
                        service = this.mPackageManager.getServiceInfo(info.service, 0);
                     } catch (NameNotFoundException e) {
                        e.printStackTrace();
                     } catch (RuntimeException e) {
                        PMCrashReportUtil.reportPmCrash(e);
                     }

                     if(service != null) {
                        this.mServiceCaches.put(info.service, service);
                     }
                  }

                  // only exported services without a permission can be stopped from here
                  if(service != null && service.permission == null && service.exported) {
                     Intent intent = new Intent();
                     intent.setComponent(info.service);

                     try {
                        // Any exception is swallowed so that one failing service does not stop the
                        // loop over the rest.
                        this.mContext.stopService(intent);
                     } catch (Exception e) {
                        // ignore services that cannot be stopped
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Created on first use with the context from onCreate and returned on later calls;
    * getMemoryHelper and getCpuHelper follow the same pattern.
    */
   public synchronized IAutoBootHelper getAutoBootHelper() {
      if(this.mAutoBootHelper == null) {
         this.mAutoBootHelper = new AutoBootHelperImpl(this.mContext);
      }

      return this.mAutoBootHelper;
   }

   public synchronized IMemoryHelper getMemoryHelper() {
      if(this.mMemoryHelper == null) {
         this.mMemoryHelper = new MemoryHelperImpl(this.mContext);
      }

      return this.mMemoryHelper;
   }

   public ICpuHelper getCpuHelper() {
      if(this.mCpuHelper == null) {
         this.mCpuHelper = new CpuHelperImpl(this.mContext);
      }

      return this.mCpuHelper;
   }
}
