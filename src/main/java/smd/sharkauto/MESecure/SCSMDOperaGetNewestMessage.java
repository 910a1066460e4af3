/*
 * A reply with a ReturnValue, an int message id and a URL string, converted to and from JCE tags
 * 0, 1 and 2. writeTo and readFrom walk the tags in the same ascending order. The ReturnValue
 * prototype is created on the first read and shared after that. equals compares all three fields,
 * hashCode is constant, and the display methods render the fields in tag order.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCSMDOperaGetNewestMessage extends JceStruct implements Cloneable
{

    public SCSMDOperaGetNewestMessage()
    {
        retVal = null;
        msgId = 0;
        url = "";
    }

    public SCSMDOperaGetNewestMessage(ReturnValue returnValue, int messageId, String messageUrl)
    {
        retVal = null;
        msgId = 0;
        url = "";
        retVal = returnValue;
        msgId = messageId;
        url = messageUrl;
    }

    public String className()
    {
        return "MESecure.SCSMDOperaGetNewestMessage";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.SCSMDOperaGetNewestMessage";
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof SCSMDOperaGetNewestMessage)) {
            return false;
        } else {
            SCSMDOperaGetNewestMessage other = (SCSMDOperaGetNewestMessage) obj;
            return ((JceUtil.equals(retVal, other.retVal) && JceUtil.equals(msgId, other.msgId)) && JceUtil.equals(url, other.url));
        }
    }

    /**
     * Returns super.clone(). On a caught CloneNotSupportedException the result is null, unless
     * assertions are enabled and the assert throws.
     */
    public Object clone()
    {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share a single hash value.
     */
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public ReturnValue getRetVal()
    {
        return retVal;
    }

    public void setRetVal(ReturnValue returnValue)
    {
        retVal = returnValue;
    }

    public int getMsgId()
    {
        return msgId;
    }

    public void setMsgId(int messageId)
    {
        msgId = messageId;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String messageUrl)
    {
        url = messageUrl;
    }

    /**
     * msgId is a primitive and is always written on tag 1. retVal and url are skipped when they
     * are null. These tags must match readFrom.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
        stream.write(msgId, 1);
        if (url != null) {
            stream.write(url, 2);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;
    public int msgId;
    public String url;

    public void readFrom(JceInputStream stream)
    {
        if (cache_retVal == null) {
            cache_retVal = new ReturnValue();
        }
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
        // The current msgId, which is 0 after the no-argument constructor, is passed as the
        // fallback argument when reading tag 1.
        msgId = stream.read(msgId, 1, false);
        url = stream.readString(2, false);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(retVal, "retVal");
        displayer.display(msgId, "msgId");
        displayer.display(url, "url");
    }

    /**
     * Every field except the last gets the flag true; url, the last field, gets false.
     */
    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(retVal, true);
        displayer.displaySimple(msgId, true);
        displayer.displaySimple(url, false);
    }
}
