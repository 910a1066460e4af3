/*
 * Process-wide singleton that starts uploads. startUpload creates one UploadTask for each FileData
 * in the list, starts it at once, and keeps it in uploadTasks. onUploadEnded drops a finished task
 * from the list and logs its file name and state.
 */
package common.fileshare;

import common.utils.LogUtils;

import java.util.ArrayList;

/**
 * 文件上传
 *
 */
public class FileUpload {
    private static FileUpload instance = null;
    private ArrayList uploadTasks = new ArrayList();

    public static FileUpload getInstance(){
        if(instance == null) {
            instance = new FileUpload();
        }
        return instance;
    }

    private FileUpload(){
    }

    /**
     * 上传列表
     */
    public synchronized void startUpload(ArrayList fileDataList, UploadListener listener, UploadType type){
        for(int i=0; i<fileDataList.size(); i++) {
            FileData fileData = (FileData)fileDataList.get(i);
            UploadTask uploadTask = new UploadTask(listener, fileData, type, false);
            uploadTasks.add(uploadTask);
            uploadTask.start();
        }
    }

    public synchronized void onUploadEnded(UploadTask uploadTask){
        uploadTasks.remove(uploadTask);
        LogUtils.info("uploadcancel", "upload after end,filename="+uploadTask.getFileData().fileName+", state="+uploadTask.getStatus());
    }

    /**
     *上传类型
     *
     */
    public enum UploadType{
        Image,  //图片
        File,  //文件
        Portrait //头像
    }
}
