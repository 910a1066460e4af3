/*
 * Click handler that shows a short toast saying the download is in progress, using the preview's
 * context.
 */
package common.fileshare;

import android.view.View;
import android.widget.Toast;

class DownloadingHintListener implements View.OnClickListener {
    final FilePreview preview;

    DownloadingHintListener(FilePreview preview){
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(preview.getContext(), "正在下载", Toast.LENGTH_SHORT).show();
    }
}
