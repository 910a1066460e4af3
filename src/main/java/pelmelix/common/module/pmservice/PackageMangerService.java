/*
 * Contract for posting PMTask work and cancelling it by handle. The flags choose which thread runs
 * onFinish.
 */
package pelmelix.common.module.pmservice;

public interface PackageMangerService {
    
    public final static int CALLBACK_RUN_ON_UI = 0x1;
    public final static int CALLBACK_RUN_ON_THREAD = 0x2;
    
    public int sendPMTask(int withwhitch, PMQueueManger.PMTask task);
    
    public void cancelTask(int handleKey);
    
}
