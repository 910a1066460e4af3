// Stand-in for the TAF JCE library (not served by any registry): base class of every tagged wire struct.
package com.qq.taf.jce;

public abstract class JceStruct {

    static final byte INT1 = 0, INT2 = 1, INT4 = 2, INT8 = 3, FLOAT = 4, DOUBLE = 5, STRING1 = 6,
            STRING4 = 7, MAP = 8, LIST = 9, STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO_TAG = 12, SIMPLE_LIST = 13;

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }

    public JceStruct newInit() {
        return null;
    }
}
