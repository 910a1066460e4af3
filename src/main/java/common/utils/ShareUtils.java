package common.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import activity.BaseActivity;
import business.remind.data.RemindData;
import common.config.UrlBuilder;
import view.webview.ShareImageTask;

import com.tencent.mm.sdk.modelmsg.SendAuth;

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
}
