// Stand-in for the TAF JCE library (not served by any registry): appends readable text of struct fields.
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

public class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    /** One "name: value" line per field; structs, collections and maps are indented one level deeper. */
    public JceDisplayer display(Object v, String name) {
        indent();
        if (name != null) {
            sb.append(name).append(": ");
        }
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        if (v instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) v).display(sb, level + 1);
            indent();
            sb.append("}\n");
        } else if (v instanceof Collection) {
            sb.append(((Collection<?>) v).size()).append(" [\n");
            for (Object o : (Collection<?>) v) {
                inner.display(o, null);
            }
            indent();
            sb.append("]\n");
        } else if (v instanceof Map) {
            sb.append(((Map<?, ?>) v).size()).append(" {\n");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                inner.display(e.getValue(), String.valueOf(e.getKey()));
            }
            indent();
            sb.append("}\n");
        } else {
            sb.append(text(v)).append('\n');
        }
        return this;
    }

    private void indent() {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
    }

    /** The value alone, followed by "|" unless it is the last field. */
    public JceDisplayer displaySimple(Object v, boolean more) {
        if (v instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) v).displaySimple(sb, level + 1);
            sb.append('}');
        } else {
            sb.append(text(v));
        }
        if (more) {
            sb.append('|');
        }
        return this;
    }

    private static String text(Object v) {
        if (!(v instanceof byte[])) {
            return String.valueOf(v);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : (byte[]) v) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
