/*
 * Pairs a ReturnValue on tag 0 with a map of user info records on tag 1 for JCE encoding. writeTo
 * leaves out null fields. readFrom decodes both tags against prototypes that the static
 * initializer builds once, at class load.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SCESecureThirdpartyGetByUId extends JceStruct
{

    public SCESecureThirdpartyGetByUId()
    {
        retVal = null;
        muserinfos = null;
    }

    public SCESecureThirdpartyGetByUId(ReturnValue returnValue, Map userInfos)
    {
        retVal = null;
        muserinfos = null;
        retVal = returnValue;
        muserinfos = userInfos;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
        if (muserinfos != null) {
            stream.write(muserinfos, 1);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;
    static Map cache_muserinfos;
    public Map muserinfos;

    static {
        cache_retVal = new ReturnValue();
        cache_muserinfos = new HashMap();
        // The single entry, keyed by Long 0 with a ThirdpartyUserInfo_Get value, is a sample of
        // the key and value types the stream needs in order to decode tag 1.
        Long key = Long.valueOf(0L);
        ThirdpartyUserInfo_Get userInfo = new ThirdpartyUserInfo_Get();
        cache_muserinfos.put(key, userInfo);
    }

    public void readFrom(JceInputStream stream)
    {
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
        muserinfos = (Map) stream.read(cache_muserinfos, 1, false);
    }
}
