package pelmelix.common.module.workqueue;

import pelmelix.common.messageloop.ITask;

/**
 * Only the two type constants are accepted. WorkQueueManager throws on any other type.
 */
public interface WorkQueue {
    /** 耗时任务 */
	public final static int TYPE_TIME_CONSUMING = 0x01;
    /** CPU密集型任务 */
	public final static int TYPE_CPU_CONSUMING = 0x02;
	
	/**
	 * 添加任务
	 * @param task 任务项
	 * @param type 任务项类型 TYPE_TIME_CONSUMING, TYPE_CPU_CONSUMING
	 */
	public void postTask(ITask task, int type);
	
	/**
	 * @param task 任务项
	 * @param type 任务项类型 TYPE_TIME_CONSUMING, TYPE_CPU_CONSUMING
	 * @param skey 目标队列, -1为默认队列
	 */
	public void postTask(ITask task, int type, int skey);
	
	/**
	 * 获取任务队列数量
	 * @param type 任务项类型
	 */
	public int getQueueCount(int type);
}
