package common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import activity.BaseActivity;
import business.remind.data.RemindData;
import common.config.UrlBuilder;
import view.webview.ShareImageTask;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;

import common.config.AppConfig;

/**
 * Hands requests to the sign-in app; its answers come back to com.tencent.smd.wxapi.WXEntryActivity.
 */
public class ShareUtils {

    /**
     * Opens a local file with whatever app handles its type (by extension; unknown types as any).
     */
    public static void openFile(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file.getName()).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig.application.startActivity(Intent.createChooser(intent, "用其他应用打开").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Asks for a sign-in with the user's profile; the answer carries a one-time code.
     */
    public static void sendWxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "smd_wx_login";
        AppConfig.wxApi.sendReq(req);
    }

    /**
     * Shares a remind's page (its title, its text, the creator's picture as thumbnail) to a chat,
     * or to the timeline.
     */
    public static void share(BaseActivity activity, RemindData remind, boolean toTimeline) {
        new ShareImageTask(toTimeline ? "timeline" : "wx", remind.title, remind.getShareDesc(),
                UrlBuilder.getSmdPageUrl(remind.remindId, remind.smdSignature), activity)
                .execute(remind.createUserPortrait);
    }

    /**
     * Shares a link page to a chat, or to the timeline; thumb may be null.
     */
    public static void share(Activity activity, String title, String desc, String url, boolean timeline, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        if (thumb != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            message.thumbData = bytes.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        AppConfig.wxApi.sendReq(req);
    }
}
