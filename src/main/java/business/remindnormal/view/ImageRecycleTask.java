/*
 * Releases the images of the detail view: each visible attachment image view, looked up by its
 * index, loses its drawable, and then garbage collection is requested.
 */
package business.remindnormal.view;

import android.view.View;

import com.tencent.esecuresdk.widget.RecyclingImageView;

import common.utils.CollectionUtils;

//资源回收
class ImageRecycleTask implements Runnable {
    final RemindNormalDetailView detailView;

    ImageRecycleTask(RemindNormalDetailView remindnormaldetailview) {
        detailView = remindnormaldetailview;
    }

    @Override
    public void run() {
        if (detailView.noteData != null && !CollectionUtils.isEmpty(detailView.noteData.attachments)) {
            for (int i = 0; i < detailView.noteData.attachments.size(); i++) {
                // There is one image view per attachment index; only visible ones are cleared.
                RecyclingImageView recyclingimageview = (RecyclingImageView) detailView.rootView.findViewById(detailView.getImageViewId(i));
                if (recyclingimageview.getVisibility() == View.VISIBLE)
                    recyclingimageview.setImageDrawable(null);
            }
        }
        // Runs even when there were no attachments to clear.
        System.gc();
    }
}
