/*
 * Watches the directory that holds the hosts file for create, delete, move and close-write events,
 * and turns any burst of them into one delayed onFileChange call. Events for the entry named hosts
 * post a message to a dedicated handler thread. Each new event cancels the pending message and
 * restarts a three-second delay, so the listener runs once, on that thread, after the file has
 * been quiet for that long.
 */
package pelmelix.bg.module.hostmonitor;

import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.pelmelix.common.PELMELIXContextInternal;

import pelmelix.common.utils.Log;

/**
 * hosts文件监控类
 *
 */
class HostsFileObserver extends FileObserver {
	
	/** 监控事件类型 */
	public static final int OBSERVER_EVENTS = FileObserver.DELETE|
			FileObserver.DELETE_SELF|
			FileObserver.CLOSE_WRITE|
			FileObserver.MOVE_SELF|
			FileObserver.MOVED_FROM|
			FileObserver.MOVED_TO|
			FileObserver.CREATE;
    private static final String TAG = "HostMonitor";
    
    private static final int MSG_ON_FILE_CHANGE = 0;
    /** hosts文件改变监听器（响应onEvent时通过该接口通知使用者） */
    public IHostsChangeListener mChangeListener = null;
    private ObserverHandler mObserverHandler;
    private HandlerThread mHandlerThread;

    public HostsFileObserver(IHostsChangeListener listener) {
    	// The parent directory is watched rather than the file itself, so events keep arriving
    	// after the file is deleted and recreated, as replaceHostsFile does.
    	super(new java.io.File(HostsChecker.HOSTS_FILE_PATH).getParent(), OBSERVER_EVENTS);
    	mChangeListener = listener;
    	mHandlerThread = PELMELIXContextInternal.getThreadPoolManager()
    			.newFreeHandlerThread("hosts_file_observer");
    	mHandlerThread.start();
    	mObserverHandler = new ObserverHandler(mHandlerThread.getLooper());
    }

    /**hosts修改监听类*/
	public interface IHostsChangeListener {
    	public void onFileChange();
	}
    
    @Override
    public void onEvent(int event, String path) {
    	// path is the name relative to the watched directory, so only events for an entry named
    	// exactly hosts are handled.
    	if ("hosts".equals(path)) {
    		Log.i(TAG, "hosts file changed:" + event);
    		switch (event) {
    			case FileObserver.DELETE:
    			case FileObserver.DELETE_SELF:
    			case FileObserver.CLOSE_WRITE:
    			case FileObserver.MOVE_SELF:
    			case FileObserver.MOVED_FROM:
    			case FileObserver.MOVED_TO:
    			case FileObserver.CREATE: {
    				mObserverHandler.removeMessages(MSG_ON_FILE_CHANGE);
    				mObserverHandler.sendEmptyMessageDelayed(MSG_ON_FILE_CHANGE, 3000);
    				break;
    			}
    		}
    	}
    }

    /** hosts文件修改后，会通过这个HANDLER异步通知监听者，是为了防止重复修改*/
	class ObserverHandler extends Handler {
		
		public ObserverHandler(Looper looper){
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_ON_FILE_CHANGE: {
				if(mChangeListener != null) {
					mChangeListener.onFileChange();
				}		
			}
			}
		}
	}
}
