/*
 * Request pairing a CommonInput with a raw ArrayList of keys, encoded as JCE tags 0 and 1. writeTo
 * omits whichever field is null, and readFrom decodes both as optional using lazily built static
 * prototypes. equals, display and displaySimple cover the same two fields.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSSMDSysGetOptionByKey extends JceStruct implements Cloneable {

    public String className() {
        return "MESecure.CSSMDSysGetOptionByKey";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSSMDSysGetOptionByKey";
    }

    public CSSMDSysGetOptionByKey() {
        comInput = null;
        keys = null;
    }

    /**
     * keys is stored as given, not copied, so later changes to the caller's list show up in this
     * object.
     */
    public CSSMDSysGetOptionByKey(CommonInput comInput, ArrayList keys) {
        this.comInput = null;
        this.keys = null;
        this.comInput = comInput;
        this.keys = keys;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public ArrayList getKeys() {
        return keys;
    }

    public void setKeys(ArrayList keys) {
        this.keys = keys;
    }

    public boolean equals(Object o) {
        if (!(o instanceof CSSMDSysGetOptionByKey)) {
            return false;
        } else {
            CSSMDSysGetOptionByKey other = (CSSMDSysGetOptionByKey) o;
            // Compares comInput and the keys list through JceUtil.equals, and both must match.
            return JceUtil.equals(comInput, other.comInput)
                    && JceUtil.equals(keys, other.keys);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream jceos) {
        if (null != comInput) {
            jceos.write(comInput, 0);
        }
        if (null != keys) {
            jceos.write(keys, 1);
        }
    }

    static CommonInput cache_comInput;
    /**
     * Prototype list for decoding tag 1. It is seeded with one empty string so the stream can tell
     * the elements are strings.
     */
    static ArrayList cache_keys;

    public void readFrom(JceInputStream jceis) {
        if (cache_comInput == null) {
            cache_comInput = new CommonInput();
        }
        comInput = (CommonInput) jceis.read(cache_comInput, 0, false);
        // The list is built once, on the first readFrom, and then reused by every instance. The
        // sample element is added only when the list is created.
        if (cache_keys == null) {
            cache_keys = new ArrayList();
            cache_keys.add("");
        }
        // The returned value is cast to a raw ArrayList. An absent tag 1 is allowed because the
        // read is optional.
        keys = (ArrayList) jceis.read(cache_keys, 1, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(comInput, "comInput");
        displayer.display(keys, "keys");
    }

    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.displaySimple(comInput, true);
        displayer.displaySimple(keys, false);
    }

    public CommonInput comInput;
    public ArrayList keys;
}
