/*
 * Wraps a list of ThirdpartyUserInfo_Get entries for JCE encoding under tag 0. writeTo skips a
 * null list. readFrom decodes tag 0 against a one-element prototype list, built in the static
 * initializer, so the element type is known.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCESecureThirdpartyGet extends JceStruct
{

    public SCESecureThirdpartyGet()
    {
        vuserinfo = null;
    }

    public SCESecureThirdpartyGet(ArrayList userInfoList)
    {
        vuserinfo = null;
        vuserinfo = userInfoList;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (vuserinfo != null) {
            stream.write(vuserinfo, 0);
        }
    }

    static ArrayList cache_vuserinfo;
    public ArrayList vuserinfo;

    static {
        cache_vuserinfo = new ArrayList();
        ThirdpartyUserInfo_Get userInfo = new ThirdpartyUserInfo_Get();
        cache_vuserinfo.add(userInfo);
    }

    public void readFrom(JceInputStream stream)
    {
        vuserinfo = (ArrayList) stream.read(cache_vuserinfo, 0, false);
    }
}
