/*
 * Runs posted tasks on two equal-sized pools of MessageLoop queues, one for time-consuming work
 * and one for CPU-heavy work. Each pool is stored in a map keyed 0 to n-1, filled by onCreate.
 * postTask picks the pool by type. It then uses the queue named by skey, or the least-loaded queue
 * when skey is -1 or out of range. Until onCreate runs, both maps are empty and posts are only
 * logged as failed.
 */
package pelmelix.common.module.workqueue;

import android.content.Context;

import java.util.HashMap;

import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.messageloop.IMessageLoop;
import pelmelix.common.messageloop.ITask;
import pelmelix.common.messageloop.MessageLoop;
import pelmelix.common.messageloop.MessagePump;
import pelmelix.common.utils.Log;

public class WorkQueueManager extends BaseManagerC{

	private static final String TAG = "WorkQueue";
	/**
	 * The keys are 0 to size-1 with no gaps, which the index loops in setQueueObserver and the
	 * post methods rely on.
	 */
	private HashMap<Integer, MessageLoop> mTimeQueue;
	private HashMap<Integer, MessageLoop> mCpuQueue;
	
	public WorkQueueManager() {
		mTimeQueue = new HashMap<Integer, MessageLoop>();
		mCpuQueue = new HashMap<Integer, MessageLoop>();
	}
	
	@Override
	public void onCreate(Context context) {
		createQueuePool();
	}

	/**
	 * 根据CPU个数，创建消息队列池
	 */
	private void createQueuePool() {
		int cpuNums = Runtime.getRuntime().availableProcessors();
		// Example: 6 processors give 3 queues per pool, 1 processor gives 0, which is raised to 1,
		// and 20 processors give 10, which is capped at 8.
		cpuNums = cpuNums / 2;
		if (cpuNums < 1) cpuNums = 1;
		else if (cpuNums > 8) cpuNums = 8;
		Log.i(TAG, "create queue, pool size: " + cpuNums);
		for (int i = 0; i < cpuNums; ++i) {
			MessageLoop looper = new MessageLoop("work_queue_time_"+i, new MessagePump());
			mTimeQueue.put(i, looper);
			Log.i(TAG, "create time-consuming queue_" + i);
		}
		for (int i = 0; i < cpuNums; ++i) {
			MessageLoop looper = new MessageLoop("work_queue_cpu_"+i, new MessagePump());
			mCpuQueue.put(i, looper);
			Log.i(TAG, "create cpu-consuming queue_" + i);
		}
	}
	
	/**
	 * 设置消息队列观察器
	 * @param observer 观察器
	 */
	public void setQueueObserver(MessageLoop.ILooperObserver observer) {
		// Sets the same observer on every queue in both pools. Called before onCreate, it does
		// nothing because both maps are empty.
		int count = mTimeQueue.size();
		for (int i = 0; i < count; ++i) {
			MessageLoop looper = mTimeQueue.get(i);
			looper.setLooperObserver(observer);
		}
		count = mCpuQueue.size();
		for (int i = 0; i < count; ++i) {
			MessageLoop looper = mCpuQueue.get(i);
			looper.setLooperObserver(observer);
		}
	}
	
	/**
	 * 添加任务至默认队列
	 * @param task 要发送的消息实体
	 * @param type 消息类型: TYPE_CPU_CONSUMING, TYPE_TIME_CONSUMING
	 */
	public void postTask(ITask task, int type) {
		postTask(task, type, -1);
	}
		
	/**
	 * 添加任务
	 * @param task 要发送的消息实体
	 * @param type 消息类型: TYPE_CPU_CONSUMING, TYPE_TIME_CONSUMING
	 * @param skey 目标队列, -1为默认队列
	 */
	public void postTask(ITask task, int type, int skey) {
		switch (type) {
		case WorkQueue.TYPE_TIME_CONSUMING:
			postTaskToTimeQueue(task, skey);
			break;
		case WorkQueue.TYPE_CPU_CONSUMING:
			postTaskToCpuQueue(task, skey);
			break;
		default:
			// Any type other than the two constants throws before a queue is chosen.
			throw new RuntimeException("Task type is illegal.");
		}
	}
	
	/**
	 * 获取任务队列数量
	 * @param type 消息类型
	 */
	public int getQueueCount(int type) {
		// Unknown types return 0 here instead of throwing, unlike postTask.
		int count = 0;
		switch (type) {
		case WorkQueue.TYPE_TIME_CONSUMING:
			count = mTimeQueue.size();
			break;
		case WorkQueue.TYPE_CPU_CONSUMING:
			count = mCpuQueue.size();
			break;
		default:
			break;
		}
		return count;
	}
	
	private void postTaskToTimeQueue(ITask task, int skey) {
		Log.i(TAG, "----------------------------------------------");
		int destQueueNo = skey;
		int queueCount = mTimeQueue.size();
		IMessageLoop loop = null;
		// A negative or too-large skey falls back to the least-loaded choice rather than being
		// rejected.
		if (destQueueNo < 0 || destQueueNo >= queueCount) {
			loop = null;
		} else {
			loop = mTimeQueue.get(destQueueNo);
		}
		if (null == loop) {
			// Only a strictly smaller count replaces the current choice, so ties keep the lower
			// index. For example, counts 2, 0, 0 pick queue 1.
			int minTaskCount = Integer.MAX_VALUE;
			destQueueNo = 0;
			for (int i = 0; i < queueCount; ++i) {
				IMessageLoop temp = mTimeQueue.get(i);
				if (null != temp) {
					int tempTaskCount = temp.getTaskCount();
					if (minTaskCount > tempTaskCount) {
						minTaskCount = tempTaskCount;
						destQueueNo = i;
					}
				}
			}
			// In an empty pool destQueueNo stays 0 and get returns null, which leads to the
			// failure log below.
			loop = mTimeQueue.get(destQueueNo);
		}
		if (null != loop) {
			loop.postTask(task);
			// The log records both the requested skey and the queue actually used.
			Log.i(TAG, "post time-consuming task: " + task.getName() + ", target: " + skey + ", dest: " + destQueueNo);
		} else {
			Log.e(TAG, "post time-consuming task failed: " + task.getName() + ", target: " + skey + ", dest: " + destQueueNo);
		}
	}
	
	private void postTaskToCpuQueue(ITask task, int skey) {
		Log.i(TAG, "----------------------------------------------");
		int destQueueNo = skey;
		int queueCount = mCpuQueue.size();
		IMessageLoop loop = null;
		if (destQueueNo < 0 || destQueueNo >= queueCount) {
			loop = null;
		} else {
			loop = mCpuQueue.get(destQueueNo);
		}
		// Uses the same least-loaded selection as the time pool, applied to mCpuQueue.
		if (null == loop) {
			int minTaskCount = Integer.MAX_VALUE;
			destQueueNo = 0;
			for (int i = 0; i < queueCount; ++i) {
				IMessageLoop temp = mCpuQueue.get(i);
				if (null != temp) {
					int tempTaskCount = temp.getTaskCount();
					if (minTaskCount > tempTaskCount) {
						minTaskCount = tempTaskCount;
						destQueueNo = i;
					}
				}
			}
			loop = mCpuQueue.get(destQueueNo);
		}
		if (null != loop) {
			loop.postTask(task);
			Log.i(TAG, "post cpu-consuming task: " + task.getName() + ", target: " + skey + ", dest: " + destQueueNo);
		} else {
			Log.i(TAG, "post cpu-consuming task failed: " + task.getName() + ", target: " + skey + ", dest: " + destQueueNo);
		}
	}

}
