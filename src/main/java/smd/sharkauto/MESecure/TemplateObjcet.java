/*
 * Models a template entry with a long id, a name and a content string, serialized as a JCE struct
 * under tags 0, 1 and 2. Besides writeTo and readFrom, it supplies display hooks, accessors,
 * field-wise equality and a shallow clone. className and fullClassName return fixed strings.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TemplateObjcet extends JceStruct implements Cloneable {

    public long id = 0;
    public String name = "";
    public String content = "";


    public TemplateObjcet() {
    }

    public TemplateObjcet(long id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public String className() {
        return "MESecure.TemplateObjcet";
    }

    public String fullClassName() {
        return "smd.sharkauto.MESecure.TemplateObjcet";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof TemplateObjcet)) {
            return false;
        }
        TemplateObjcet t = (TemplateObjcet) o;
        // Two templates are equal only when id, name and content all match.
        return (JceUtil.equals(this.id, t.id))
                && (JceUtil.equals(this.name, t.name))
                && (JceUtil.equals(this.content, t.content));
    }

    @Override
    public int hashCode() {
        try {
            if (true) {
                throw new Exception("Need define key first!");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field references, so the clone shares the same name and content
            // String objects.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The id is always written, while name and content are skipped when null, leaving those
        // tags absent for the reader.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.content != null) {
            _os.write(this.content, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.content = _is.readString(2, false);
    }

    /**
     * Writes each field with its label at indent _level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.content, "content");
    }

    /**
     * The boolean tells the displayer whether a separator follows the value, so only the last
     * field, content, passes false.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.id, true);
        _ds.displaySimple(this.name, true);
        _ds.displaySimple(this.content, false);
    }

}
