/*
 * Click handler that shows a short toast, in the preview's context, saying the file is being
 * downloaded.
 */
package common.fileshare;

import android.view.View;
import android.widget.Toast;

class DownloadingHintClickListener implements View.OnClickListener {
    final FilePreview preview;

    DownloadingHintClickListener(FilePreview preview){
        this.preview = preview;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(preview.getContext(), "正在下载", Toast.LENGTH_SHORT).show();
    }
}
