package pelmelix.bg;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.pelmelix.bg.module.permission.PermissionManagerImpl;
import com.tencent.hookframework.ipc.HookCallbackContext;
import com.tencent.hookframework.ipc.Static;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelmelix.SdkTestContext;
import pelmelix.bg.creator.ManagerCreatorB;
import pelmelix.bg.module.permission.IUserDummyServiceCallback;
import pelmelix.common.module.permission.PermissionRequestIDs;
import pelmelix.common.module.permission.PermissionRequestInfo;
import pelmelix.common.module.permission.PermissionTable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionTest {

    @Test
    public void hookedLocationCallAnsweredByPermissionTable() throws Exception {
        SdkTestContext.init();
        PermissionManagerImpl admin = ManagerCreatorB.getManager(PermissionManagerImpl.class);
        final List<String> told = new ArrayList<String>();
        admin.mUserCallback = new IUserDummyServiceCallback() {
            public int onRequestAsked(PermissionRequestInfo req) {
                return 0;
            }

            public void onRequestAccepted(PermissionRequestInfo req) {
                told.add("accepted " + req.mUid);
            }

            public void onRequestAborted(PermissionRequestInfo req) {
                told.add("aborted " + req.mUid);
            }

            public void onAppStarted(String pkg) {
            }
        };
        admin.mRidEnables.set(PermissionRequestIDs.RID_LOCATION, true);
        admin.mPermissionTable.setValue(10001, PermissionRequestIDs.RID_LOCATION, PermissionTable.VALUE_DENY);

        HookCallbackContext out = context(0);
        assertEquals(1, admin.mPbm.onTransact(context(10001), out));
        out.mReply.setDataPosition(0);
        out.mReply.readException();
        assertEquals(0, out.mReply.readInt());
        assertEquals(2, admin.mPbm.onTransact(context(10002), context(0)));
        assertEquals("[aborted 10001, accepted 10002]", told.toString());
    }

    private static HookCallbackContext context(int uid) {
        HookCallbackContext c = new HookCallbackContext();
        c.mCallingUid = uid;
        c.mServiceID = 1;
        c.mCode = Static.LocationManagerService.getLastKnownLocation;
        c.mData = Parcel.obtain();
        c.mReply = Parcel.obtain();
        return c;
    }
}
