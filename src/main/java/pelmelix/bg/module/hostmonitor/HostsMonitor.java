/*
 * Links hosts watching to repair. A file change reported by HostsFileObserver calls
 * asyncCheckHostsChange, which pauses watching, runs HostsChecker.fixHostsFile with the cloud host
 * list, merges the results into hst.dat and resumes watching. startWatching and stopWatching are
 * synchronized and track isWatching, so the observer is started or stopped only when the state
 * really changes. The closed flag in HostsDao is checked both before watching starts and before
 * each check. editHostsFile wraps the checker's edit with the same pause and resume, but only when
 * processType() returns 2.
 */
package pelmelix.bg.module.hostmonitor;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import android.content.Context;

import com.pelmelix.common.PELMELIXContextInternal;
import com.pelmelix.common.PELMELIXThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

import pelmelix.bg.creator.ManagerCreatorB;
import pelmelix.common.PELMELIXContext;
import pelmelix.common.internal.utils.FileUtil;
import pelmelix.common.utils.Log;

/**
 * hosts文件监控类
 *
 */
public class HostsMonitor{

    /** hosts监控入口单例 */
    private static volatile HostsMonitor mInstance = null;
    
    public static final String TAG = "HostMonitor";
    
    /** 最多保存的hosts检测记录数 */
    private final int MAX_RECORD_COUNT = 2000;
    
    /** hosts改变监听器 */
    private HostsChangeListener mHostsChangeListener;
    /** hosts观察者 */
    private HostsFileObserver mHostsObserver;
    /** 是否已经开始监控 */
    private boolean isWatching = false;
    /** 是否正在检查hosts */
    private volatile boolean isChecking = false;

    /**
     * Creating the monitor also builds the observer, which starts its handler thread; watching
     * begins only when startWatching is called.
     */
    private HostsMonitor() {
    	Log.i(TAG, "----------------create hosts monitor------------------");
    	mHostsChangeListener = new HostsChangeListener();
    	mHostsObserver = new HostsFileObserver(mHostsChangeListener);
    }
    
    public static HostsMonitor getInstance() {
        if (mInstance == null) {
        	synchronized (HostsMonitor.class) {
        		if (mInstance == null) {
        			mInstance = new HostsMonitor();
        		}
			}
        }
        return mInstance;
    }

    /**
     * 开始监控<br>
     * 已经开始监控的情况下，调用该方法不会出现异常
     */
    public synchronized void startWatching() {
        // When the closed flag is set nothing is started, and an observer that is already running
        // is left running.
        boolean needCheck = true;
        boolean isClosed = HostsDao.getInstance().isCheckClosed();
        if (isClosed) {
            needCheck = false;
        }
        if (needCheck) {
        	Log.i(TAG, "is hosts file observer watching? " + isWatching);
        	if (!isWatching) {
				isWatching = true;
        		mHostsObserver.startWatching();
        		Log.i(TAG, "hosts file observer start watching");
        	}
        } else {
    		Log.i(TAG, "no need to start hosts file observer, closed");
        }
    }
    
    /**
     * 停止hosts监控<br>
     * 停止监控后，还是可以通过startWatching来开启监控
     */
    public synchronized void stopWatching() {
    	Log.i(TAG, "is hosts file observer watching? " + isWatching);
    	if (isWatching) {
    		Log.i(TAG, "hosts file observer stop watching");
			isWatching = false;
        	mHostsObserver.stopWatching();
    	}
    }
    
    /**
     * 异步检查hosts文件是否发生改变<br>
     * 改变点会包含hosts自身的修复操作，所以在修复时需要注意停止监控
     */
    public void asyncCheckHostsChange() {
    	// The volatile flag drops a request while a check is in progress; it is checked and then
    	// set as two separate steps.
    	if (isChecking) {
    		Log.i(TAG, "check hosts file change, it's already checking");
    		return;
    	} else {
    		isChecking = true;
    	}
		PELMELIXThreadPoolManager ptm = PELMELIXContextInternal.getThreadPoolManager();
		ptm.addUrgentTask(new Runnable() {
			@Override
			public void run() {
				// Watching is stopped first so the rewrite done by fixHostsFile does not report
				// its own change and start another check.
				Log.i(TAG, "check hosts file change, begin");
				// 启动修复，需要关闭监控
				stopWatching();
				try {
			    	// 根据是否关闭，来决定是否启动检查
			    	boolean needCheck = true;
			        boolean isClosed = HostsDao.getInstance().isCheckClosed();
				    if (isClosed) {
				        needCheck = false;
				    }
		        	Log.i(TAG, "need to check? " + needCheck);
				    if (needCheck) {
				    	// 读取云端下发的hosts列表
				        CommList configList = getHostsList();
				        // 检查是否被修改
				    	List<HostsResult> hostsResults = HostsChecker.fixHostsFile(configList);
				    	// 保存检测结果
				    	saveHostsResults(hostsResults);
				    }
		    	} catch (Exception e) {
					Log.e(TAG, "check hosts file change, err: "+ e.getMessage());
		    	}
		    	// 启动修复结束，需要打开监控
		    	startWatching();
				// Reached after the catch, so watching resumes and the flag clears even when the
				// check throws; if checking was closed in the meantime, startWatching leaves the
				// observer off.
				isChecking = false;
				Log.i(TAG, "check hosts file change, end");
			}
		}, "check_hosts_change");
    }

    /**
     * 读取云端下发的hosts列表
     * @return
     */
    private CommList getHostsList() {
        HostMonitorConfigManager hostMonitor =
                ManagerCreatorB.getManager(HostMonitorConfigManager.class);
        // A null list is returned as it is; fixHostsFile then still removes the secure names but
        // skips the cloud patterns.
        CommList commList = hostMonitor.getHostConfig();
        if (commList != null && commList.vctCommList != null) {
    		Log.i(TAG, "------h_list.dat------");
        	for (CommElementInfo info : commList.vctCommList) {
        		Log.i(TAG, info.data1 + " | " + info.data2 + " | " + info.data3 + " | " + info.data4);
        	}
    		Log.i(TAG, "--------------------");
			return commList;
        } else {
			Log.i(TAG, "h_list.dat is null");
		}
        return commList;
    }

    /**
     * 保存hosts检测结果<br>
     * 先读取本地保存的检测结果，再合并新的，然后清除之前全部数据并保存新的
     * @param hostsResults
     */
    private void saveHostsResults(List<HostsResult> hostsResults) {
    	Log.i(TAG, "save hosts check results, begin");
    	if (hostsResults == null || hostsResults.size() == 0) {
    		Log.i(TAG, "save hosts check results, no data to save");
    		return;
    	}
    	Context context = PELMELIXContext.getApplicaionContext();
    	// 读取上次保存的结果
		ArrayList<HostsResult> lastResults = FileUtil.loadWupObjectListFromFile(
				context, "hst", "hst.dat", new HostsResult());
		// Example: with 2001 stored records the old ones are not merged, and the file is rewritten
		// with only the new results. With 2000 or fewer they are kept, so the total can exceed
		// 2000 by one check's worth.
		if (lastResults != null) {
			// 限制记录数
			if (lastResults.size() > MAX_RECORD_COUNT) {
				Log.i(TAG, "save hosts check results to file, err: record size > " + MAX_RECORD_COUNT);
			} else {
				// New results come first, so the saved file lists the newest check at the top.
				hostsResults.addAll(lastResults);
			}
		}
		int err = FileUtil.writeWupDataToFile(context, hostsResults, "hst", "hst.dat");
		Log.i(TAG, "save hosts check results to file, err: " + err
				+ " old count: " + (lastResults == null ? 0 : lastResults.size())
				+ ", new count: " + hostsResults.size());
		Log.i(TAG, "save hosts check results, finish");
    }

    /**
     * 编辑hosts
     * @param configList
     * @return
     */
    public CommList editHostsFile(CommList configList) {
		// Watching is paused and resumed around the edit only when processType() returns 2.
		if (2 == PELMELIXContext.processType()) {
    		stopWatching();
		}
    	CommList resultList = null;

		try {
			resultList = HostsChecker.editHostsFile(configList);
        } catch (Exception e) {
    		Log.e(TAG, "edit hosts err: " + e.getMessage(), e);
        }
    	
		if (2 == PELMELIXContext.processType()) {
        	startWatching();
		}
        // Falls back to the incoming list if the edit throws or returns null.
        return (resultList == null ? configList : resultList);
    }
    
    /**
     * hosts文件修改监听类
     *
     */
    class HostsChangeListener implements HostsFileObserver.IHostsChangeListener {
        @Override
        public void onFileChange() {
    		Log.i(TAG, "handle hosts file change");
    		// Every debounced change starts a check unless one is already running.
    		asyncCheckHostsChange();
        }
    }
}
