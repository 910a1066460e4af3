package business.remindnormal.view;

import static business.remindnormal.view.RemindScreens.find;
import static business.remindnormal.view.RemindScreens.page;
import static business.remindnormal.view.RemindScreens.signIn;
import static business.remindnormal.view.RemindScreens.startServer;
import static business.remindnormal.view.RemindScreens.stopServer;
import static business.remindnormal.view.RemindScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import activity.MainActivity;
import business.contact.model.Contact;
import business.contact.view.SelectionResult;
import business.remind.data.RemindData;
import business.remind.view.FragmentRemindNavigation;
import business.remindfile.data.RemindFileData;
import business.remindnormal.model.RemindNormalContent;

import com.tencent.esecuresdk.picker.BitmapDescriptor;
import com.tencent.smd.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.RemindStore;
import server.SharkServer;
import smd.sharkauto.MESecure.SmdMemberItem;

import view.fragment.PopRequest;

/**
 * The create screens against the server stand-in.
 * One method: the app keeps its state in static fields.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindCreateTest {

    private SharkServer server;

    @After
    public void stop() {
        stopServer(server);
    }

    @Test
    public void textVoiceAndFileRemindsReachTheListWithTheirAttachments() throws Exception {
        server = startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        signIn();
        File doc = new File(RuntimeEnvironment.getApplication().getFilesDir(), "doc-1");
        write(doc, "下周的方案".getBytes("UTF-8"));
        // the file remind's screen is opened by a file another app shares as a content URI
        Uri document = Uri.parse("content://docs/document/1");
        Robolectric.buildContentProvider(Documents.class).create("docs");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document, new FileInputStream(doc));
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, document);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shared).setup().get();
        until(() -> page(activity) instanceof FragmentRemindCreateFile);
        FragmentRemindCreateFile file = (FragmentRemindCreateFile) page(activity);
        ((EditText) file.contentView.findViewById(R.id.file_desc)).setText("请看一下");
        send(file.contentView);
        until(() -> page(activity) instanceof FragmentRemindNavigation);

        FragmentRemindNavigation home = (FragmentRemindNavigation) page(activity);
        // a second shared file, empty, uploads under a name of its own
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "纪要.txt");
        write(notes, new byte[0]);
        home.openPage(notes, FragmentRemindCreateFile.class);
        send(((FragmentRemindCreateFile) page(activity)).contentView);
        until(() -> page(activity) instanceof FragmentRemindNavigation);

        home.openPage(null, FragmentRemindCreateText.class);
        FragmentRemindCreateText text = (FragmentRemindCreateText) page(activity);
        ((EditText) text.contentView.findViewById(R.id.input_content)).setText("周五下午三点");
        send(text.contentView);
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        assertEquals(2, RemindStore.all().size());

        ((EditText) text.contentView.findViewById(R.id.input_title)).setText("周会");
        ArrayList<BitmapDescriptor> picked = new ArrayList<BitmapDescriptor>();
        BitmapDescriptor picture = new BitmapDescriptor();
        picture.path = picture("room.jpg").getPath();
        picture.setSelected(true);
        picked.add(picture);
        text.onActivityResult(2000, 1000, new Intent().putParcelableArrayListExtra("XData", picked));
        ((ToggleButton) text.contentView.findViewById(R.id.enable_choose_contact)).setChecked(true);
        text.contentView.findViewById(R.id.choose_layout).performClick();
        SelectionResult chosen = new SelectionResult();
        Contact friend = new Contact();
        friend.contactId = "8";
        friend.contactName = "小明";
        chosen.contacts = new ArrayList();
        chosen.contacts.add(friend);
        chosen.tags = new ArrayList();
        activity.back(new PopRequest(chosen));
        assertEquals(text, page(activity));
        send(text.contentView);
        until(() -> page(activity) instanceof FragmentRemindNavigation);

        home.openPage(null, FragmentRemindCreateVoice.class);
        FragmentRemindCreateVoice voice = (FragmentRemindCreateVoice) page(activity);
        ((EditText) voice.contentView.findViewById(R.id.input_title)).setText("语音通知");
        View record = voice.contentView.findViewById(R.id.voice_record);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // what the microphone would have written: an AMR header and 12.2 kbit/s frames
        byte[] amr = new byte[6 + 75 * 32];
        System.arraycopy("#!AMR\n".getBytes("ISO-8859-1"), 0, amr, 0, 6);
        for (int i = 6; i < amr.length; i += 32) {
            amr[i] = 0x3C;
            amr[i + 1 + (i % 31)] = (byte) i;
        }
        write(new File(voice.recorder.getAudioFilePath()), amr);
        until(() -> voice.sampleOffset >= 1500);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        send(voice.contentView);
        until(() -> page(activity) instanceof FragmentRemindNavigation);

        home.openPage(null, FragmentRemindCreate.class);
        FragmentRemindCreate both = (FragmentRemindCreate) page(activity);
        ((EditText) both.contentView.findViewById(R.id.input_title)).setText("合并");
        ((EditText) both.contentView.findViewById(R.id.input_content)).setText("周六加班");
        send(both.contentView);
        until(() -> page(activity) instanceof FragmentRemindNavigation);

        until(() -> listed(activity, "语音通知") != null && listed(activity, "周会") != null
                && listed(activity, "发送了文件: 方案.txt") != null && listed(activity, "发送了文件: 纪要.txt") != null
                && listed(activity, "合并") != null);
        RemindNormalContent pictures = (RemindNormalContent) listed(activity, "周会").shareData;
        assertEquals(1, pictures.attachments.size());
        assertEquals("周五下午三点", pictures.description);
        RemindNormalContent spoken = (RemindNormalContent) listed(activity, "语音通知").shareData;
        assertTrue(spoken.voiceItem.resourceId > 0 && spoken.voiceItem.duration >= 1);
        RemindFileData sentFile = (RemindFileData) listed(activity, "发送了文件: 方案.txt").shareData;
        assertEquals("请看一下", sentFile.description);
        assertEquals(doc.length(), sentFile.fileSize);
        SmdMemberItem receiver = (SmdMemberItem) RemindStore.all().get(2).info.allMember.get(0);
        assertEquals("8", receiver.memberId);
    }

    /**
     * Another app's document: its URI names only an id, its name comes from a query.
     */
    public static class Documents extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"方案.txt"});
            return cursor;
        }

        public String getType(Uri uri) {
            return "text/plain";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static void send(View screen) {
        ((ViewGroup) screen.findViewById(R.id.topbar)).getChildAt(3).performClick();
    }

    private static RemindData listed(MainActivity activity, String title) {
        ListView list = find((ViewGroup) page(activity).getView(), ListView.class);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof RemindData && ((RemindData) item).title.endsWith(title)) {
                return (RemindData) item;
            }
        }
        return null;
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    private static void write(File file, byte[] bytes) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
    }
}
