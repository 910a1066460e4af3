/*
 * Exposes the background thread pool as a manager: onCreate builds a CommonThreadPoolManagerImpl,
 * initialises it with the context and registers it through setImpl, and every other method
 * forwards to that instance. Because mImpl is assigned only in onCreate, onCreate must run before
 * any task, observer or thread call. The task-adding methods differ only in the arguments they
 * pass. Plain tasks pass false and a null owner. Weak tasks pass true and the caller's owner, the
 * same object later handed to removeWeakTaskOfObject.
 */
package pelmelix.common.module.threadpool;

import android.content.Context;
import android.os.HandlerThread;

import com.pelmelix.common.module.threadpool.CommonThreadPoolManagerImpl;

import java.util.List;

import pelmelix.common.creator.BaseManagerC;

/**
 * 后台线程池管理类。
 */
public class CommonThreadPoolManager extends BaseManagerC implements IThreadPoolManager {
	/**
	 * Set in onCreate; every public method except onCreate dereferences it.
	 */
	private CommonThreadPoolManagerImpl mImpl;
	
    @Override
	public void onCreate(Context context){
    	mImpl = new CommonThreadPoolManagerImpl();
    	mImpl.onCreate(context);
		// The impl is registered with the base class only after its own onCreate has run with the
		// context.
		setImpl(mImpl);
	}
	
	public void shutdown() {
		mImpl.shutdown();
	}

	public boolean isThreadPoolBusy() {
		return mImpl.isThreadPoolBusy();
	}

	public void pauseThreadPool(long keepAliveTime) {
		mImpl.pauseThreadPool(keepAliveTime);
	}

	public void wakeupThreadPool() {
		mImpl.wakeupThreadPool();
	}

	public void addThreadPoolStatusObserver(
			IThreadPoolStatusObserver observer) {
		mImpl.addThreadPoolStatusObserver(observer);
	}

	public void removeThreadPoolStatusObserver(
			IThreadPoolStatusObserver observer) {
		mImpl.removeThreadPoolStatusObserver(observer);
	}

	public void addThreadPoolInfoObserver(
			IThreadPoolInfoObserver observer) {
		mImpl.addThreadPoolInfoObserver(observer);
	}

	public void removeThreadPoolInfoListener(
			IThreadPoolInfoObserver observer) {
		mImpl.removeThreadPoolInfoListener(observer);
	}

	public void addTask(Runnable task, String taskName, long ident) {
		// Plain task: the weak flag is false and the owner is null.
		mImpl.addTask(task, taskName, ident, false, null);
	}

	/**
	 * Same as the plain form, with a caller-chosen priority passed on to the impl.
	 */
	public void addTask(int priority, Runnable task, String taskName,
			long ident) {
		mImpl.addTask(priority, task, taskName, ident, false, null);
	}

	public void addUrgentTask(Runnable task, String taskName, long ident) {
		mImpl.addUrgentTask(task, taskName, ident, false, null);
	}

	/**
	 * Weak variant of addTask: the weak flag is set and owner is passed along, so
	 * removeWeakTaskOfObject(owner) can later address it.
	 */
	public void addWeakTask(Runnable task, String taskName, long ident,
			Object owner) {
		mImpl.addTask(task, taskName, ident, true, owner);
	}

	public void addWeakTask(int priority, Runnable task, String taskName,
			long ident, Object owner) {
		mImpl.addTask(priority, task, taskName, ident, true, owner);
	}

	public void addUrgentWeakTask(Runnable task, String taskName, long ident,
			Object owner) {
		mImpl.addUrgentTask(task, taskName, ident, true, owner);
	}

	public boolean removeTask(Runnable task) {
		return mImpl.removeTask(task);
	}

	/**
	 * Calls the same removal as removeTask, so weak and plain tasks are removed by their Runnable
	 * in the same way.
	 */
	public boolean removeWeakTask(Runnable task) {
		return mImpl.removeTask(task);
	}

	public void removeWeakTaskOfObject(Object owner) {
		mImpl.removeWeakTask(owner);
	}

	public void interruptTask(Runnable task) {
		mImpl.interruptTask(task);
	}

	public boolean isTaskRunning(Runnable task) {
		return mImpl.isTaskRunning(task);
	}

	public boolean isTaskAwaiting(Runnable task) {
		return mImpl.isTaskAwaiting(task);
	}

	public boolean containsTask(Runnable task) {
		return mImpl.containsTask(task);
	}

	public boolean containsTaskOfCaller(long ident) {
		return mImpl.containsTaskOfCaller(ident);
	}

	public Thread getRunningThread(Runnable task) {
		return mImpl.getRunningThread(task);
	}

	/**
	 * Starts work outside the pool's task queue, passing ident in the same way the task methods
	 * do.
	 */
	public Thread newFreeThread(Runnable task, String threadName, long ident) {
		return mImpl.newFreeThread(task, threadName, ident);
	}

	/**
	 * HandlerThread counterpart of newFreeThread, with a thread priority instead of a task.
	 */
	public HandlerThread newFreeHandlerThread(String threadName, int priority,
			long ident) {
		return mImpl.newFreeHandlerThread(threadName, priority, ident);
	}

	public List<TaskInfo> getRunningTasks() {
		return mImpl.getRunningTasks();
	}

}
