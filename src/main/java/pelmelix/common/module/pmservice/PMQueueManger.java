/*
 * Runs PackageManager calls as tasks on a dedicated message loop and then delivers each result on
 * a thread picked by flag. onCreate must run first: it stores the context's PackageManager in a
 * static field that every PMTask reads, and it builds the loop. sendPMTask stamps the caller's
 * flag onto the task and posts it. The handle it returns can be passed to cancelTask.
 */
package pelmelix.common.module.pmservice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.pelmelix.common.PELMELIXContextInternal;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.messageloop.AsyncTask;
import pelmelix.common.messageloop.MessageLoop;
import pelmelix.common.messageloop.MessagePump;
import pelmelix.common.messageloop.TaskHandler;

public class PMQueueManger extends BaseManagerC{

    private MessageLoop mLoop;
    /**
     * Static so that PMTask.run can reach it. It stays null until onCreate runs.
     */
    private static PackageManager mPackageManager;

    public static abstract class PMTask extends AsyncTask{
        
        public int mFlag;
                
        @Override
        public final void run(){
            
            // doTask runs on the loop's thread. Its result is captured for the callback.
            final Object result = doTask(mPackageManager);
            
            // Only the CALLBACK_RUN_ON_UI bit sends onFinish to the main looper. Any other flag,
            // including CALLBACK_RUN_ON_THREAD or 0, uses the thread pool.
            if((mFlag & PackageMangerService.CALLBACK_RUN_ON_UI) != 0){
                new Handler(PELMELIXContext.getApplicaionContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onFinish(result);
                    }
                });
            }
            else{
                PELMELIXContextInternal.getThreadPoolManager().addTask(new Runnable() {
                    @Override
                    public void run() {
                        onFinish(result);
                    }
                }, "PMService callback");
            }
        }
        
        public abstract Object doTask(PackageManager pm);
        public abstract void onFinish(Object result);
    }

    @Override
    public void onCreate(Context ctx) {
        mPackageManager = ctx.getPackageManager();
        mLoop = new MessageLoop("packageManager_loop", new MessagePump());
        mLoop.setTaskHandler(new TaskHandler());
    }
    
    public int sendPMTask(int witch, PMTask task){
        if(task != null && task instanceof PMTask){
            task.mFlag = witch;
            return mLoop.postTask(task);
        }
        
        // A null task is not posted, and -1 is returned in place of a handle.
        return -1;
    }
    
    public void cancelTask(int handleKey){
        mLoop.getTaskHandler().cancel(handleKey);
    }

}
