/*
 * Looks up the name of a running process from its pid, using the system ActivityManager reached
 * through the SDK's stored application context.
 */
package pelmelix.common.internal.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import pelmelix.common.PELMELIXContext;

public class PMCrashReportUtil
{
  private static final int RETRY_COUNT = 2;
  private static final Long RETRY_INTERVAL = Long.valueOf(2000L);
  private static int TOTAL_RETRY_COUNT = 30;
  private static int sRetryCount = 0;

  public static String getLogcatInfo()
  {
    StringBuilder builder = new StringBuilder();
    return builder.toString();
  }

  /**
   * Walks the running app processes and returns the name of the first one whose pid matches;
   * returns null when there is no application context, the system returns no process list, or no
   * pid matches.
   */
  public static String getProcessName(int pid)
  {
    if (PELMELIXContext.getApplicaionContext() != null)
    {
      ActivityManager manager = (ActivityManager)PELMELIXContext.getApplicaionContext().getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> procInfos = manager.getRunningAppProcesses();
      if (procInfos != null)
        for (ActivityManager.RunningAppProcessInfo procInfo : procInfos)
          if (procInfo.pid == pid)
            return procInfo.processName;
    }
    return null;
  }

  public static void reportPmCrash(RuntimeException e)
  {
   
  }
}
