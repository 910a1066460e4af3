/*
 * Declares the thread pool contract. TaskInfo describes one task. The two observer interfaces
 * report when the pool goes idle or busy, and when each task is added, started and finished.
 */
package pelmelix.common.module.threadpool;

/**
 * 后台线程池管理接口。
 */
public interface IThreadPoolManager {
	public static final long KEEP_ALIVE_TIME = 3; // 线程池中线程的keep-alive时间
	
	public static class TaskInfo {
		public String name;
		public long ident;
		public int priority;
		public long addTime;
		public long usedTime;
		public long cpuTime;
		public Runnable trueTask;
		public boolean isWeakTask;
		public Object owner;
		/**
		 * Holds one of COMMON_THREAD, FREE_THREAD or HANDLER_THREAD below.
		 */
		public int taskType;
		
		public final static int COMMON_THREAD = 1;
		public final static int FREE_THREAD = 2;
		public final static int HANDLER_THREAD = 3;
	}
	
	public interface IThreadPoolStatusObserver {

		/**
		 * 空闲状态
		 */
		public void onShrink();

		/**
		 * 忙碌正常工作状态
		 */
		public void onActivate();
	}
	
	public interface IThreadPoolInfoObserver {
		public void onTaskAdd(TaskInfo taskInfo, int finishedTasks);
		public void beforeTaskExecute(TaskInfo taskInfo);
		public void afterTaskExecute(TaskInfo taskInfo);
	}
}
