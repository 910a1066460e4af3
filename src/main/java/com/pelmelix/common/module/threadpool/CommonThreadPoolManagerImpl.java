package com.pelmelix.common.module.threadpool;

import android.content.Context;
import android.os.Debug;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.module.threadpool.FreeHandlerThread;
import pelmelix.common.module.threadpool.IThreadPoolManager;
import pelmelix.common.module.threadpool.IThreadPoolManager.IThreadPoolInfoObserver;
import pelmelix.common.module.threadpool.IThreadPoolManager.IThreadPoolStatusObserver;
import pelmelix.common.module.threadpool.IThreadPoolManager.TaskInfo;

/**
 * 后台线程池：按优先级取任务（同优先级先进先出），记录运行中的任务和单独线程
 */
public class CommonThreadPoolManagerImpl extends BaseManagerC {

	private static final int POOL_SIZE = 4;
	private static final int PRIORITY_NORMAL = Thread.NORM_PRIORITY;
	private static final int PRIORITY_URGENT = Integer.MAX_VALUE;

	private final ArrayList<TaskInfo> mWaiting = new ArrayList<TaskInfo>();
	private final HashMap<TaskInfo, Thread> mRunning = new HashMap<TaskInfo, Thread>();
	private final ArrayList<IThreadPoolStatusObserver> mStatusObservers = new ArrayList<IThreadPoolStatusObserver>();
	private final ArrayList<IThreadPoolInfoObserver> mInfoObservers = new ArrayList<IThreadPoolInfoObserver>();
	private ThreadPoolExecutor mExecutor;
	private long mPauseUntil;
	private int mFinishedTasks;

	private final Runnable mWorker = new Runnable() {
		@Override
		public void run() {
			TaskInfo info;
			synchronized (CommonThreadPoolManagerImpl.this) {
				long now;
				while ((now = System.currentTimeMillis()) < mPauseUntil) {
					try {
						CommonThreadPoolManagerImpl.this.wait(mPauseUntil - now);
					} catch (InterruptedException e) {
						return;
					}
				}
				if (mWaiting.isEmpty()) {
					return;
				}
				info = mWaiting.remove(0);
				mRunning.put(info, Thread.currentThread());
			}
			execute(info);
		}
	};

	private final FreeThread.IFreeThreadObserver mFreeThreadObserver = new FreeThread.IFreeThreadObserver() {
		private final Map<Thread, TaskInfo> mStarted = new HashMap<Thread, TaskInfo>();

		@Override
		public void onThreadStart(Thread thread, Runnable task) {
			TaskInfo info = new TaskInfo();
			info.name = thread.getName();
			info.trueTask = task;
			info.addTime = System.currentTimeMillis();
			info.taskType = thread instanceof HandlerThread ? TaskInfo.HANDLER_THREAD : TaskInfo.FREE_THREAD;
			if (thread instanceof FreeThread) {
				info.ident = ((FreeThread) thread).getIdent();
			} else if (thread instanceof FreeHandlerThread) {
				info.ident = ((FreeHandlerThread) thread).getIdent();
			}
			synchronized (mStarted) {
				mStarted.put(thread, info);
			}
		}

		@Override
		public void beforeExecute(Thread thread, Runnable task) {
			TaskInfo info;
			synchronized (mStarted) {
				info = mStarted.remove(thread);
			}
			if (info != null) {
				synchronized (CommonThreadPoolManagerImpl.this) {
					mRunning.put(info, thread);
				}
				notifyBefore(info);
			}
		}

		@Override
		public void afterExecute(Thread thread, Runnable task) {
			TaskInfo done = null;
			synchronized (CommonThreadPoolManagerImpl.this) {
				for (Map.Entry<TaskInfo, Thread> e : mRunning.entrySet()) {
					if (e.getValue() == thread) {
						done = e.getKey();
						break;
					}
				}
				if (done != null) {
					mRunning.remove(done);
				}
			}
			if (done != null) {
				notifyAfter(done);
			}
		}
	};

	@Override
	public void onCreate(Context context) {
		mExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, IThreadPoolManager.KEEP_ALIVE_TIME, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
		mExecutor.allowCoreThreadTimeOut(true);
		FreeHandlerThreadFactory.sObserver = mFreeThreadObserver;
	}

	public void shutdown() {
		mExecutor.shutdown();
	}

	public synchronized boolean isThreadPoolBusy() {
		return !mWaiting.isEmpty() || mRunning.size() >= POOL_SIZE;
	}

	/**
	 * 暂停取新任务，直到keepAliveTime毫秒后或wakeupThreadPool
	 */
	public synchronized void pauseThreadPool(long keepAliveTime) {
		mPauseUntil = System.currentTimeMillis() + keepAliveTime;
	}

	public synchronized void wakeupThreadPool() {
		mPauseUntil = 0;
		notifyAll();
	}

	public void addThreadPoolStatusObserver(IThreadPoolStatusObserver observer) {
		synchronized (mStatusObservers) {
			mStatusObservers.add(observer);
		}
	}

	public void removeThreadPoolStatusObserver(IThreadPoolStatusObserver observer) {
		synchronized (mStatusObservers) {
			mStatusObservers.remove(observer);
		}
	}

	public void addThreadPoolInfoObserver(IThreadPoolInfoObserver observer) {
		synchronized (mInfoObservers) {
			mInfoObservers.add(observer);
		}
	}

	public void removeThreadPoolInfoListener(IThreadPoolInfoObserver observer) {
		synchronized (mInfoObservers) {
			mInfoObservers.remove(observer);
		}
	}

	public void addTask(Runnable task, String taskName, long ident, boolean isWeak, Object owner) {
		addTask(PRIORITY_NORMAL, task, taskName, ident, isWeak, owner);
	}

	public void addUrgentTask(Runnable task, String taskName, long ident, boolean isWeak, Object owner) {
		addTask(PRIORITY_URGENT, task, taskName, ident, isWeak, owner);
	}

	public void addTask(int priority, Runnable task, String taskName, long ident, boolean isWeak, Object owner) {
		TaskInfo info = new TaskInfo();
		info.name = taskName;
		info.ident = ident;
		info.priority = priority;
		info.addTime = System.currentTimeMillis();
		info.trueTask = task;
		info.isWeakTask = isWeak;
		info.owner = owner;
		info.taskType = TaskInfo.COMMON_THREAD;
		boolean activate;
		int finished;
		synchronized (this) {
			int index = 0;
			while (index < mWaiting.size() && mWaiting.get(index).priority >= priority) {
				index++;
			}
			mWaiting.add(index, info);
			activate = mWaiting.size() == 1 && mRunning.isEmpty();
			finished = mFinishedTasks;
		}
		for (IThreadPoolInfoObserver o : infoObservers()) {
			o.onTaskAdd(info, finished);
		}
		if (activate) {
			for (IThreadPoolStatusObserver o : statusObservers()) {
				o.onActivate();
			}
		}
		mExecutor.execute(mWorker);
	}

	public synchronized boolean removeTask(Runnable task) {
		TaskInfo info = find(mWaiting, task);
		return info != null && mWaiting.remove(info);
	}

	/**
	 * 移除owner的全部未执行弱任务
	 */
	public synchronized void removeWeakTask(Object owner) {
		Iterator<TaskInfo> it = mWaiting.iterator();
		while (it.hasNext()) {
			TaskInfo info = it.next();
			if (info.isWeakTask && info.owner == owner) {
				it.remove();
			}
		}
	}

	public synchronized void interruptTask(Runnable task) {
		Thread thread = getRunningThread(task);
		if (thread != null) {
			thread.interrupt();
		}
	}

	public synchronized boolean isTaskRunning(Runnable task) {
		return find(mRunning.keySet(), task) != null;
	}

	public synchronized boolean isTaskAwaiting(Runnable task) {
		return find(mWaiting, task) != null;
	}

	public synchronized boolean containsTask(Runnable task) {
		return isTaskRunning(task) || isTaskAwaiting(task);
	}

	public synchronized boolean containsTaskOfCaller(long ident) {
		for (TaskInfo info : mWaiting) {
			if (info.ident == ident) {
				return true;
			}
		}
		for (TaskInfo info : mRunning.keySet()) {
			if (info.ident == ident) {
				return true;
			}
		}
		return false;
	}

	public synchronized Thread getRunningThread(Runnable task) {
		TaskInfo info = find(mRunning.keySet(), task);
		return info == null ? null : mRunning.get(info);
	}

	public Thread newFreeThread(Runnable task, String threadName, long ident) {
		return new FreeThread(task, threadName, ident, mFreeThreadObserver);
	}

	public HandlerThread newFreeHandlerThread(String threadName, int priority, long ident) {
		return new FreeHandlerThread(threadName, priority, ident);
	}

	public synchronized List<TaskInfo> getRunningTasks() {
		return new ArrayList<TaskInfo>(mRunning.keySet());
	}

	private void execute(TaskInfo info) {
		notifyBefore(info);
		long begin = System.currentTimeMillis();
		long cpuBegin = Debug.threadCpuTimeNanos();
		boolean shrink;
		try {
			info.trueTask.run();
		} finally {
			info.usedTime = System.currentTimeMillis() - begin;
			info.cpuTime = Debug.threadCpuTimeNanos() - cpuBegin;
			synchronized (this) {
				mRunning.remove(info);
				mFinishedTasks++;
				shrink = mRunning.isEmpty() && mWaiting.isEmpty();
			}
			notifyAfter(info);
			if (shrink) {
				for (IThreadPoolStatusObserver o : statusObservers()) {
					o.onShrink();
				}
			}
		}
	}

	private void notifyBefore(TaskInfo info) {
		for (IThreadPoolInfoObserver o : infoObservers()) {
			o.beforeTaskExecute(info);
		}
	}

	private void notifyAfter(TaskInfo info) {
		for (IThreadPoolInfoObserver o : infoObservers()) {
			o.afterTaskExecute(info);
		}
	}

	private static TaskInfo find(Iterable<TaskInfo> infos, Runnable task) {
		for (TaskInfo info : infos) {
			if (info.trueTask == task) {
				return info;
			}
		}
		return null;
	}

	private ArrayList<IThreadPoolInfoObserver> infoObservers() {
		synchronized (mInfoObservers) {
			return new ArrayList<IThreadPoolInfoObserver>(mInfoObservers);
		}
	}

	private ArrayList<IThreadPoolStatusObserver> statusObservers() {
		synchronized (mStatusObservers) {
			return new ArrayList<IThreadPoolStatusObserver>(mStatusObservers);
		}
	}
}
