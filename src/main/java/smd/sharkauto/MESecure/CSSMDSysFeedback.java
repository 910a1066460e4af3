/*
 * Feedback request bundling a CommonInput with four strings (type, content, contect, name) for JCE
 * transport. writeTo encodes the fields under tags 0 to 4 in declaration order, and readFrom
 * decodes the same tags as optional. display and displaySimple print the fields, and equals
 * compares all five. Every reader and writer of this message must agree on the tag assigned to
 * each field.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSSMDSysFeedback extends JceStruct implements Cloneable {

    public String className() {
        return "MESecure.CSSMDSysFeedback";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.CSSMDSysFeedback";
    }

    /**
     * Strings start empty rather than null, so a fresh instance writes all four string tags.
     * comInput stays null and is omitted until it is set.
     */
    public CSSMDSysFeedback() {
        comInput = null;
        type = "";
        content = "";
        contect = "";
        name = "";
    }

    /**
     * Arguments may be null; writeTo then leaves a null string out rather than encoding it as
     * empty.
     */
    public CSSMDSysFeedback(CommonInput comInput, String type, String content, String contect,
            String name) {
        this.comInput = null;
        this.type = "";
        this.content = "";
        this.contect = "";
        this.name = "";
        this.comInput = comInput;
        this.type = type;
        this.content = content;
        this.contect = contect;
        this.name = name;
    }

    public CommonInput getComInput() {
        return comInput;
    }

    public void setComInput(CommonInput comInput) {
        this.comInput = comInput;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContect() {
        return contect;
    }

    public void setContect(String contect) {
        this.contect = contect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compares all five fields pairwise through JceUtil.equals and stops at the first mismatch.
     * Other types and null yield false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof CSSMDSysFeedback)) {
            return false;
        } else {
            CSSMDSysFeedback other = (CSSMDSysFeedback) o;
            return JceUtil.equals(comInput, other.comInput)
                    && JceUtil.equals(type, other.type)
                    && JceUtil.equals(content, other.content)
                    && JceUtil.equals(contect, other.contect)
                    && JceUtil.equals(name, other.name);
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

    /**
     * Each field is written only when non-null. Since every field here is a reference, an instance
     * with all fields null produces an empty encoding.
     */
    public void writeTo(JceOutputStream jceos) {
        if (null != comInput) {
            jceos.write(comInput, 0);
        }
        if (null != type) {
            jceos.write(type, 1);
        }
        if (null != content) {
            jceos.write(content, 2);
        }
        if (null != contect) {
            jceos.write(contect, 3);
        }
        if (null != name) {
            jceos.write(name, 4);
        }
    }

    /**
     * Lazily built prototype telling the stream to decode tag 0 as a CommonInput. One instance is
     * shared across all CSSMDSysFeedback objects.
     */
    static CommonInput cache_comInput;

    public void readFrom(JceInputStream jceis) {
        if (cache_comInput == null) {
            cache_comInput = new CommonInput();
        }
        // Tags are read with the same numbering writeTo uses. All are optional, so a message
        // missing any of them still decodes.
        comInput = (CommonInput) jceis.read(cache_comInput, 0, false);
        type = jceis.readString(1, false);
        content = jceis.readString(2, false);
        contect = jceis.readString(3, false);
        name = jceis.readString(4, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(comInput, "comInput");
        displayer.display(type, "type");
        displayer.display(content, "content");
        displayer.display(contect, "contect");
        displayer.display(name, "name");
    }

    /**
     * Only the last field passes false, so the compact output has a separator between values and
     * none after name.
     */
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.displaySimple(comInput, true);
        displayer.displaySimple(type, true);
        displayer.displaySimple(content, true);
        displayer.displaySimple(contect, true);
        displayer.displaySimple(name, false);
    }

    public CommonInput comInput;
    public String type;
    public String content;
    public String contect;
    public String name;
}
