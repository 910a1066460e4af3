package smd.sharkauto.MESecure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import pelmelix.common.module.sdknetpool.sharknetwork.ConverterUtil;

import smd.sharkauto.MCommon.Comment;

public class JceRoundTripTest {

    @Test
    public void shareListReplyReadsBackAsWritten() {
        SC_SmdInfo info = new SC_SmdInfo();
        info.shareId = 5000000000L;
        info.title = "周会提醒";
        info.respContext = new byte[] {1, -2, 3};
        info.member = new ArrayList();
        info.member.add(new SmdMemberItem("m1", 4, 3, "张三", null, 7L, 0L));
        Map errs = new HashMap();
        errs.put(26, "无权限");
        SCESecureSmdGetShareList reply = new SCESecureSmdGetShareList(new ReturnValue(0, "ok"),
                new ArrayList(), new SGSL_SmdRedunInfo(errs));
        reply.shareInfo.add(info);
        reply.shareInfo.add(new SC_SmdInfo());
        byte[] bytes = ConverterUtil.serializable(reply);

        SCESecureSmdGetShareList back = new SCESecureSmdGetShareList();
        back.readFrom(new JceInputStream(bytes));

        assertArrayEquals(bytes, ConverterUtil.serializable(back));
        SC_SmdInfo first = (SC_SmdInfo) back.shareInfo.get(0);
        assertEquals(5000000000L, first.shareId);
        assertEquals("周会提醒", first.title);
        assertEquals("张三", ((SmdMemberItem) first.member.get(0)).name);
        assertEquals(2, back.shareInfo.size());
        assertEquals("无权限", back.redunInfo.typeErrMsg.get(26));
    }

    @Test(expected = RuntimeException.class)
    public void missingRequiredFieldFailsTheRead() {
        JceOutputStream os = new JceOutputStream();
        os.write("title", 0);
        os.write("comment", 1);
        os.write("user", 2);
        new Comment().readFrom(new JceInputStream(os.toByteArray()));
    }
}
