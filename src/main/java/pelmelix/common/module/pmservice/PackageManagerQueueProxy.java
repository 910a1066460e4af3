/*
 * Passes tasks on to the shared PMQueueManger after tagging each task's info with this proxy's
 * ident and the task's name, so tasks can be told apart by their sender.
 */
package pelmelix.common.module.pmservice;

import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.messageloop.ITask;

public class PackageManagerQueueProxy implements PackageMangerService{

    private long mIdent;
    private PMQueueManger mPmQueueManger;
    
    public PackageManagerQueueProxy(long ident){
        mIdent = ident;
        
        mPmQueueManger = ManagerCreatorC.getManager(PMQueueManger.class);
    }
    
    @Override
    public int sendPMTask(int witch, PMQueueManger.PMTask task) {
        ITask.TaskInfo taskInfo = task.getTaskInfo();
        // Tasks without a TaskInfo are posted without tags.
        if(taskInfo != null){
            taskInfo.ident = mIdent;
            taskInfo.name = task.getName();
        }
        return mPmQueueManger.sendPMTask(witch, task);
    }

    @Override
    public void cancelTask(int handleKey) {
        mPmQueueManger.cancelTask(handleKey);
    }

}
