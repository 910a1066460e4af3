/*
 * Process-wide singleton, created on first use, that starts DownloadTasks and tracks the running
 * ones in activeTasks. Tasks remove themselves through removeTask when they finish, or when they
 * are cancelled with a result. setListenerForAll lets a new screen redirect the callbacks of every
 * running task. The constructor creates DOWNLOAD_DIR if it is missing.
 */
package common.fileshare;

import common.config.AppConfig;
import common.utils.FileTypeUtils;
import common.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 下载管理者
 *
 */
public class FileDownloadManager {
    private static FileDownloadManager instance;
    public static final String DOWNLOAD_DIR = AppConfig.externalFilesPath + "/.smd/fileshare";
    private ArrayList tasks = new ArrayList();
    private ArrayList observers = new ArrayList();
    private ArrayList activeTasks;

    private FileDownloadManager(){
        ensureDownloadDir();
        activeTasks = new ArrayList();
    }

    public static FileDownloadManager getInstance(){
        if(instance == null){
            instance = new FileDownloadManager();
        }
        return instance;
    }
    
    public synchronized void download(FileData fileData, DownloadCallback listener){
    	DownloadTask task = new DownloadTask(listener);
    	activeTasks.add(task);
    	
    	// localPath is assigned only when blank, so a resumed download keeps writing to the same
    	// file at its downloadedSize offset.
    	if(FileTypeUtils.isBlank(fileData.localPath)) {
    	    fileData.setSaveDir(DOWNLOAD_DIR);
    	}
		task.start(fileData);
    }
    
    /**
     * fileData.localPath must already be set inside dir; dir is created first.
     */
    public synchronized void downloadToDir(FileData fileData, String dir, DownloadCallback listener){
    	String saveDir = dir;
    	File dirFile = new File(saveDir);
    	if(!dirFile.exists()){
    		dirFile.mkdirs();
    	}
		// Non-resumable task, so cancelling it deletes whatever was written to localPath.
		DownloadTask task = new DownloadTask(listener, false);
		activeTasks.add(task);
    	task.start(fileData);
    }
    
    public synchronized void removeTask(DownloadTask task){
    	activeTasks.remove(task);
    }
    
    public synchronized void setListenerForAll(DownloadCallback listener){
    	if(activeTasks != null && activeTasks.size() > 0){
    		for(Object obj : activeTasks){
    			DownloadTask task = (DownloadTask)obj;
    			task.setListener(listener);
    		}
    	}
    }

    private void ensureDownloadDir() {
        File dir = new File(DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
