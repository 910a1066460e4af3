/*
 * Runnable that calls showAttachments on the detail view it was built with.
 */
package business.remindnormal.view;

//加载附件
class DetailRefreshTask implements Runnable{
    final RemindNormalDetailView detailView;

    DetailRefreshTask(RemindNormalDetailView remindnormaldetailview) {
        detailView = remindnormaldetailview;
    }

    @Override
    public void run() {
       detailView.showAttachments();
    }
}
