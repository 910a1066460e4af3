/*
 * Frame that shows one shared file. Images get a zoomable preview, or a placeholder with a
 * progress bar; other files get an icon, name, size, and a progress bar or hint. bindFile picks
 * the layout from the file type and FileData.status, and may start a download with this view as
 * the DownloadCallback. The callbacks then update the bars and swap the click action. On
 * completion they record the path and status through RemindResourceDao and the PreviewListener.
 * The click listener classes call back into saveFile, startDownload and the openAfterDownload
 * flag.
 */
package common.fileshare;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.esecuresdk.widget.ZoomableImageView;
import com.tencent.smd.R;

import business.common.database.RemindResourceDao;
import common.config.AppConfig;
import common.fileshare.FileData.FileInfoStatus;
import common.utils.FileTypeUtils;
import common.utils.FileUtils;

import java.io.File;

/**
 * 文件预览组件。
 *
 */
public class FilePreview extends FrameLayout implements DownloadCallback {

    /**
	 * 预览视图
	 */
	ImageView imageIcon;
	ZoomableImageView previewImage;
	private View iconLayout;
	private ImageView fileIcon;
	private View saveLayout;
	private TextView fileNameView;
	private TextView fileSizeView;
	private TextView noDownloadHint;
	private ProgressBar fileProgress;
	private ProgressBar imageProgress;
	private TextView actionButton;

	Context context;
	FileData fileData;
	private PreviewListener listener;
	boolean pendingOpen;
	/**
	 * Set by SaveClickListener when save is tapped before the image has finished downloading;
	 * onComplete then saves it and clears the flag.
	 */
	boolean openAfterDownload = false;

    public FilePreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

	public FilePreview(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
		initViews();
	}

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

	private void initViews(){
		// Inflated without a parent, so the layout params come from the addView call below.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_file_preview, null,false);
		
		//文件预览选择
		openAfterDownload = false;

		previewImage = (ZoomableImageView)view.findViewById(R.id.file_preview_image);
		previewImage.setVisibility(View.GONE);
        imageIcon = (ImageView)view.findViewById(R.id.file_preview_image_icon);
        imageIcon.setVisibility(View.GONE);
		iconLayout = view.findViewById(R.id.file_preview_icon_layout);
		fileIcon = (ImageView)view.findViewById(R.id.file_preview_icon);
		fileNameView = (TextView)view.findViewById(R.id.file_preview_filename);
		fileSizeView = (TextView)view.findViewById(R.id.file_preview_filesize);
		noDownloadHint = (TextView)view.findViewById(R.id.file_preview_nodownload_hint);
		fileProgress = (ProgressBar)view.findViewById(R.id.file_preview_progress);
		imageProgress = (ProgressBar)view.findViewById(R.id.image_preview_progress);
		saveLayout = view.findViewById(R.id.file_preview_save_layout);
		actionButton = (TextView)view.findViewById(R.id.file_preview_save_button);    
        
		this.addView(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	}

    /**
     * Keeps one decimal by truncating integer division. For example, 1536 gives 10*1536/1024 = 15,
     * then 1.5KB; 2621440 gives 25, then 2.5MB; 1024 gives 1.0KB.
     */
    private String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return ((10 * size / 1024) / 10d) + "KB";
        } else {
            return ((10 * size / 1024 / 1024) / 10d) + "MB";
        }
    }
	
	public void bindFile(FileData fileData, PreviewListener listener){
		this.fileData = fileData;
		this.listener = listener;

		String fileName = fileData.fileName;
        boolean hasDownloaded = fileData.status == FileInfoStatus.Downloaded;
        // A file marked Downloaded whose local copy is gone goes back to UnDownload, and its
        // localPath is cleared so the next download picks a fresh free path.
        if (hasDownloaded && !new File(fileData.localPath).exists()) {
            fileData.status = FileInfoStatus.UnDownload;
            fileData.localPath = "";
            hasDownloaded = false;
        }
		if(FileTypeUtils.isImageFile(fileName)){
			previewImage.setVisibility(View.VISIBLE);
			iconLayout.setVisibility(View.GONE);
            // Only a finished download is shown from localPath.
            if (hasDownloaded) {
                // ThumbnailTask is started to fill the preview from the downloaded file.
                new ThumbnailTask(this).execute();
                imageIcon.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);
                imageProgress.setVisibility(View.GONE);
            } else {
                imageIcon.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.GONE);
                if(!FileTypeUtils.isBlank(fileData.iconUri)){
                    imageIcon.setImageURI(Uri.parse(fileData.iconUri));
                }
                imageProgress.setVisibility(VISIBLE);
                imageProgress.setMax((int)fileData.totalSize);
                imageProgress.setProgress((int)fileData.downloadedSize);
                // Images without a finished download start downloading as soon as they are bound.
                startDownload(fileData);
            }

            // Saves right away if the image is downloaded, otherwise defers the save until
            // onComplete.
            saveLayout.setOnClickListener(new SaveClickListener(this, fileData));
		} else {
            previewImage.setVisibility(View.GONE);
            iconLayout.setVisibility(View.VISIBLE);
            //文件名和文件大小
            fileIcon.setImageResource(FileTypeUtils.getFileIconResByPath(fileName));
            fileNameView.setText(fileName);
            fileSizeView.setText(formatSize(fileData.totalSize));
            //当下载了一部分时，显示文件进度条
            if(hasDownloaded) { //已下载
                noDownloadHint.setVisibility(View.GONE); //“未下载”提示文字
                fileProgress.setVisibility(View.GONE); //进度条
                saveLayout.setOnClickListener(new OpenLocalFileListener(this, fileData));
            } else if(fileData.downloadedSize > 0){
                fileProgress.setMax((int)fileData.totalSize);
                fileProgress.setProgress((int)fileData.downloadedSize);
                fileProgress.setVisibility(View.VISIBLE);
                noDownloadHint.setVisibility(View.GONE);
                saveLayout.setOnClickListener(new DownloadingHintListener(this));
            } else {
                // Documents with nothing downloaded start at once; other file types wait for the
                // user to tap the download button.
                if(FileTypeUtils.isDocumentFile(fileName)){
                    startDownload(fileData);
                    fileProgress.setVisibility(View.VISIBLE);
                    noDownloadHint.setVisibility(View.GONE);
                } else {
                    fileProgress.setVisibility(View.GONE);
                    noDownloadHint.setVisibility(View.VISIBLE);
                }
            }
            
            // Runs last in this branch, so for non-image files it decides the final click action
            // and replaces any listener set above.
            if (fileData != null && fileData.status == FileInfoStatus.Downloaded) {
                actionButton.setText("用其他应用打开");
                saveLayout.setOnClickListener(new OpenSavedFileListener(this, fileData));
            } else {
                actionButton.setText("下载");
                saveLayout.setOnClickListener(new RedownloadClickListener(this, fileData));
            }			
		}
	}
	
	final void saveFile(FileData fileData){
		if(fileData != null){
            // Only the last segment of fileName is used, so the copy lands directly in
            // AppConfig.filesDir.
            String saveFileName = new File(fileData.fileName).getName();
            String saveFilePath = AppConfig.filesDir;
            
			File appDir = new File(saveFilePath);
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				if (!appDir.exists()) {
					appDir.mkdir();
				}
                File file = new File(appDir, saveFileName);

                //判断文件是否已存在
                if(file != null && file.isFile() && file.exists()){
                    Toast.makeText(getContext(), "保存成功\n"+ file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else {
                    FileUtils.saveImageToGallery(getContext(), fileData.localPath, saveFilePath, saveFileName);
                    Toast.makeText(getContext(), "保存成功\n"+ file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
			} else {
				Toast.makeText(getContext(), "内存卡不可用", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	public void release(){
	}
	
	final void startDownload(FileData fileData){
		// Uses the default resumable download, with this view receiving the callbacks; a blank
		// localPath gets a free name under DOWNLOAD_DIR.
		FileDownloadManager.getInstance().download(fileData, this);
	}	

	@Override
	public void onStart(FileData fileData) {
		// Images use imageProgress. Other files use fileProgress, and their click action becomes
		// the downloading hint for as long as the transfer runs.
		if(FileTypeUtils.isImageFile(fileData.fileName)){
			imageProgress.setVisibility(View.VISIBLE);
			imageProgress.setMax((int)fileData.totalSize);
			imageProgress.setProgress((int)fileData.downloadedSize);
		} else {
			fileProgress.setVisibility(View.VISIBLE);
			fileProgress.setMax((int)fileData.totalSize);
			fileProgress.setProgress((int)fileData.downloadedSize);
			if(!FileTypeUtils.isImageFile(fileData.fileName)){
				saveLayout.setOnClickListener(new DownloadingHintClickListener(this));
			}
		}
		if(listener != null){
			listener.onPreviewUpdated();
		}
	}
	
	@Override
	public void onProgress() {
		// The callback carries no data, so this reads downloadedSize from the bound FileData,
		// which DownloadTask has just advanced. This only tracks the transfer when the bound
		// object is the one being downloaded.
		if(FileTypeUtils.isImageFile(fileData.fileName)){
			imageProgress.setProgress((int)fileData.downloadedSize);
		} else {
			fileProgress.setProgress((int)fileData.downloadedSize);
		}
	}

	@Override
	public void onComplete(FileData fileData) {
		imageProgress.setVisibility(View.GONE);
		fileProgress.setVisibility(View.GONE);		
		if(fileData != null){
			if(FileTypeUtils.isImageFile(fileData.fileName)){
				new ThumbnailTask(this).execute();
				
				// Completes a save that was requested while the image was still downloading.
				if(openAfterDownload){
					saveFile(fileData);
					openAfterDownload = false;
				}
			} else {
				actionButton.setText("打开");
				saveLayout.setOnClickListener(new OpenCachedFileListener(this, fileData));
			}
            // Records the local path and status in RemindResourceDao first, then tells the
            // PreviewListener where the file was saved.
            if (fileData.status == FileInfoStatus.Downloaded && FileTypeUtils.isNotBlank(fileData.localPath)) {
                //保存到数据库
                RemindResourceDao.updateFileStatus(AppConfig.application, fileData.fileId, fileData.localPath, fileData.status);
                if (this.listener != null) {
                    listener.onDownloadSaved(fileData.localPath, fileData.status);
                }
            }
		}	
	}

	@Override
	public void onFail(FileData fileData) {
	}
}
