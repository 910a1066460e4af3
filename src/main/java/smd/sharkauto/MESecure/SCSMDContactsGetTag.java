/*
 * A reply with a ReturnValue on tag 0 and a list of SC_ContactsTag entries on tag 1, encoded and
 * decoded with JCE. writeTo skips null fields. readFrom decodes both tags against prototypes that
 * the static initializer builds once.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCSMDContactsGetTag extends JceStruct
{

    public SCSMDContactsGetTag()
    {
        retVal = null;
        tagInfo = null;
    }

    public SCSMDContactsGetTag(ReturnValue returnValue, ArrayList tags)
    {
        retVal = null;
        tagInfo = null;
        retVal = returnValue;
        tagInfo = tags;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
        if (tagInfo != null) {
            stream.write(tagInfo, 1);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;
    static ArrayList cache_tagInfo;
    public ArrayList tagInfo;

    static {
        cache_retVal = new ReturnValue();
        // The list holds one SC_ContactsTag only so that the stream knows the element type of tag
        // 1.
        cache_tagInfo = new ArrayList();
        SC_ContactsTag tag = new SC_ContactsTag();
        cache_tagInfo.add(tag);
    }

    public void readFrom(JceInputStream stream)
    {
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
        tagInfo = (ArrayList) stream.read(cache_tagInfo, 1, false);
    }
}
