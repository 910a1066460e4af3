package business.remindfile.view;

import static business.remindnormal.view.RemindScreens.find;
import static business.remindnormal.view.RemindScreens.page;
import static business.remindnormal.view.RemindScreens.signIn;
import static business.remindnormal.view.RemindScreens.startServer;
import static business.remindnormal.view.RemindScreens.stopServer;
import static business.remindnormal.view.RemindScreens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import activity.MainActivity;
import business.remind.data.RemindData;

import com.tencent.smd.R;

import common.fileshare.DownloadCallback;
import common.fileshare.FileData;
import common.fileshare.FileDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FileHandlers;
import server.LoginHandlers;
import server.RemindCreateHandlers;
import server.RemindStore;
import server.SharkServer;
import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.CS_SignedFileId;
import smd.sharkauto.MESecure.CS_SmdCreateContext_FileSmd;
import smd.sharkauto.MESecure.CS_SmdInfo;
import smd.sharkauto.MESecure.SmdMemberItem;

/**
 * A file remind another user sent to this one: its file downloads from the detail, opens, and
 * confirms the remind; a download cut half way resumes where it stopped. One method: the app
 * keeps its state in static fields.
 */
@RunWith(RobolectricTestRunner.class)
public class FileRemindTest {

    private SharkServer server;

    @After
    public void stop() {
        stopServer(server);
    }

    @Test
    public void receivedFileDownloadsOpensConfirmsAndResumes() throws Exception {
        server = startServer();
        byte[] content = new byte[5000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) ('a' + i % 26);
        }
        FileHandlers.StoredFile stored = FileHandlers.store("报告.txt", content, 1);
        CSESecureSmdCreateShare req = new CSESecureSmdCreateShare();
        req.shareInfo = new CS_SmdInfo();
        req.shareInfo.title = "小明发送了文件: 报告.txt";
        req.shareInfo.type = 2;
        req.shareInfo.shareWay = 2;
        req.shareInfo.member = new ArrayList<SmdMemberItem>();
        SmdMemberItem me = new SmdMemberItem();
        me.memberId = "7";
        me.memberType = 4;
        req.shareInfo.member.add(me);
        CS_SmdCreateContext_FileSmd ctx = new CS_SmdCreateContext_FileSmd();
        ctx.fileId = new CS_SignedFileId();
        ctx.fileId.fileId = stored.fid;
        ctx.fileId.signature = stored.signature;
        ctx.text = "请看";
        req.reqContext = SharkServer.encode(ctx);
        LoginHandlers.User sender = new LoginHandlers.User();
        sender.userId = 8;
        sender.name = "小明";
        sender.portrait = "";
        LoginHandlers.users.put("wx8", sender);
        long shareId = RemindCreateHandlers.create(8, req).shareId;

        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView[] list = new ListView[1];
        until(() -> (list[0] = find((ViewGroup) page(activity).getView(), ListView.class)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0);
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            if (list[0].getAdapter().getItem(i) instanceof RemindData) {
                assertEquals("小明", ((RemindData) list[0].getAdapter().getItem(i)).createUserName);
                list[0].performItemClick(null, i, 0);
            }
        }
        View[] fileRow = new View[1];
        until(() -> (fileRow[0] = page(activity).getView().findViewById(R.id.remind_filedata_layout)) != null);
        fileRow[0].performClick();
        FragmentFileDetail detail = (FragmentFileDetail) page(activity);
        until(() -> detail.fileData.status == FileData.FileInfoStatus.Downloaded);
        File saved = new File(detail.fileData.remark);
        assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
        until(() -> (RemindStore.get(shareId).member(7).memberFlag & 2) == 2);

        detail.getView().findViewById(R.id.file_preview_save_layout).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(saved.getPath(), open.getData().getPath());

        // a download cut after 2000 bytes: the part on disk and the count of bytes held
        File part = new File(saved.getParentFile(), "part.txt");
        FileOutputStream out = new FileOutputStream(part);
        out.write(content, 0, 2000);
        out.close();
        FileData resumed = new FileData();
        resumed.fileId = stored.fid;
        resumed.token = stored.signature;
        resumed.fileName = "part.txt";
        resumed.localPath = part.getPath();
        resumed.downloadedSize = 2000;
        resumed.totalSize = content.length;
        boolean[] completed = new boolean[1];
        FileDownloadManager.getInstance().download(resumed, new DownloadCallback() {
            public void onStart(FileData fileData) {
            }

            public void onProgress() {
            }

            public void onComplete(FileData fileData) {
                completed[0] = true;
            }

            public void onFail(FileData fileData) {
            }
        });
        until(() -> completed[0]);
        assertEquals(content.length, resumed.downloadedSize);
        assertArrayEquals(content, Files.readAllBytes(part.toPath()));
    }
}
