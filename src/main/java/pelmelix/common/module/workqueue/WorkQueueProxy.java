package pelmelix.common.module.workqueue;

import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.messageloop.ITask;

/**
 * Implements WorkQueue by stamping each task's TaskInfo with this proxy's ident, the task type and
 * the task name. It then forwards the task to the WorkQueueManager fetched once at construction.
 */
public class WorkQueueProxy implements WorkQueue {
    private long mIdent;
    private WorkQueueManager mWorkQueue;

    public WorkQueueProxy(long ident) {
        mIdent = ident;
        mWorkQueue = ManagerCreatorC.getManager(WorkQueueManager.class);
    }

    @Override
    public void postTask(ITask task, int type) {
        // -1 lets the manager pick the least-loaded queue of that type.
        postTask(task, type, -1);
    }

    @Override
    public void postTask(ITask task, int type, int skey) {
        ITask.TaskInfo ti = task.getTaskInfo();
        // Tasks without a TaskInfo are still forwarded, only without the stamp.
        if (ti != null) {
            ti.ident = mIdent;
            ti.taskType = type;
            ti.name = task.getName();
        }
        mWorkQueue.postTask(task, type, skey);
    }

    @Override
    public int getQueueCount(int type) {
        return mWorkQueue.getQueueCount(type);
    }
}
