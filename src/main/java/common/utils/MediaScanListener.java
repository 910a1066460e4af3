/*
 * Scan-completion callback used by saveImageToGallery; it ignores the result.
 */
package common.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
  @Override
  public void onScanCompleted(String path, Uri uri) {

  }

}
