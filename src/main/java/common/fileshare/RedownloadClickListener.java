/*
 * Click handler that starts the bound FileData's download through its preview; the download
 * resumes from downloadedSize when bytes already exist.
 */
package common.fileshare;

import android.view.View;

class RedownloadClickListener implements View.OnClickListener {
    final FilePreview preview;
    final FileData fileData;

    RedownloadClickListener(FilePreview preview, FileData fileData){
        this.preview = preview;
        this.fileData = fileData;
    }

    @Override
    public void onClick(View v) {
        preview.startDownload(fileData);
    }
}
