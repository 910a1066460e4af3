/*
 * Shares an invitation to download the app through the share utility. The share uses the signed-in
 * user's name in the title, the app download URL and the bundled icon as a thumbnail.
 */
package business.personal.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tencent.smd.R;

import common.config.Session;
import common.config.UrlBuilder;
import common.utils.ShareUtils;

class ShareClickListener implements View.OnClickListener {
    final FragmentPersonal personal;

    ShareClickListener(FragmentPersonal personal) {
        this.personal = personal;
    }

    @Override
    public void onClick(View v) {
        Bitmap bmp = BitmapFactory.decodeResource(personal.getResources(), R.drawable.icon);
        // The user name is read from the session on each click, not when the listener is built.
        ShareUtils.share(personal.activity,  Session.getInstance().getAccountInfo().userName + " 推荐您使用使命达", "下载使命达，发送可查看阅读/确认状态的微信消息", UrlBuilder.getAppDownloadUrl(), false, bmp);
    }
}
