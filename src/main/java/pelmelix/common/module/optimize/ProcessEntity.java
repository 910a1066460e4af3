package pelmelix.common.module.optimize;

/**
 * 运行中的进程
 */
public final class ProcessEntity {
   public String mPackageName;
   public String mProcessName;
   public int mPid;
   /** oom_adj */
   public int mPriority;
   /** mPriority所在的lowmemorykiller分组 */
   public int mPriorityGroup;
}
