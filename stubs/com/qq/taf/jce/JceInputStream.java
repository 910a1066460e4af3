// Stand-in for the TAF JCE library (not served by any registry): reads tagged fields, skipping unknown tags.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JceInputStream {

    private final ByteBuffer bs;
    private String charset = "UTF-8";

    public JceInputStream(byte[] data) {
        this(ByteBuffer.wrap(data));
    }

    public JceInputStream(ByteBuffer bs) {
        this.bs = bs;
    }

    public void setServerEncoding(String charset) {
        this.charset = charset;
    }

    /** Reads one head; returns tag << 4 | type. */
    private int head() {
        int h = bs.get() & 0xFF;
        return (h >> 4) == 15 ? (bs.get() & 0xFF) << 4 | (h & 15) : h;
    }

    /** Moves past the head of field {@code tag} and returns its type; -1 if absent (the stream stays before the next field). */
    private int find(int tag, boolean require) {
        while (bs.hasRemaining()) {
            int pos = bs.position();
            int h = head();
            if ((h & 15) == JceStruct.STRUCT_END || (h >> 4) > tag) {
                bs.position(pos);
                break;
            }
            if ((h >> 4) == tag) {
                return h & 15;
            }
            skip(h & 15);
        }
        if (require) {
            throw new IllegalStateException("jce: required field " + tag + " not found");
        }
        return -1;
    }

    private void skip(int type) {
        switch (type) {
            case JceStruct.INT1: bs.get(); break;
            case JceStruct.INT2: bs.getShort(); break;
            case JceStruct.INT4: case JceStruct.FLOAT: bs.getInt(); break;
            case JceStruct.INT8: case JceStruct.DOUBLE: bs.getLong(); break;
            case JceStruct.STRING1: skipBytes(bs.get() & 0xFF); break;
            case JceStruct.STRING4: skipBytes(bs.getInt()); break;
            case JceStruct.MAP: case JceStruct.LIST:
                for (int n = read(0, 0, true) * (type == JceStruct.MAP ? 2 : 1); n > 0; n--) {
                    skip(head() & 15);
                }
                break;
            case JceStruct.SIMPLE_LIST: head(); skipBytes(read(0, 0, true)); break;
            case JceStruct.STRUCT_BEGIN: skipToStructEnd(); break;
            case JceStruct.STRUCT_END: case JceStruct.ZERO_TAG: break;
            default: throw new IllegalStateException("jce: bad type " + type);
        }
    }

    private void skipBytes(int n) {
        bs.position(bs.position() + n);
    }

    private void skipToStructEnd() {
        for (int t; (t = head() & 15) != JceStruct.STRUCT_END; ) {
            skip(t);
        }
    }

    private long number(int tag, boolean require, long def) {
        switch (find(tag, require)) {
            case -1: return def;
            case JceStruct.ZERO_TAG: return 0;
            case JceStruct.INT1: return bs.get();
            case JceStruct.INT2: return bs.getShort();
            case JceStruct.INT4: return bs.getInt();
            case JceStruct.INT8: return bs.getLong();
            default: throw new IllegalStateException("jce: field " + tag + " is not a number");
        }
    }

    public boolean read(boolean b, int tag, boolean require) {
        return number(tag, require, b ? 1 : 0) != 0;
    }

    public byte read(byte b, int tag, boolean require) {
        return (byte) number(tag, require, b);
    }

    public short read(short n, int tag, boolean require) {
        return (short) number(tag, require, n);
    }

    public int read(int n, int tag, boolean require) {
        return (int) number(tag, require, n);
    }

    public long read(long n, int tag, boolean require) {
        return number(tag, require, n);
    }

    public String readString(int tag, boolean require) {
        int type = find(tag, require);
        if (type == -1) {
            return null;
        }
        if (type != JceStruct.STRING1 && type != JceStruct.STRING4) {
            throw new IllegalStateException("jce: field " + tag + " is not a string");
        }
        byte[] b = new byte[type == JceStruct.STRING1 ? bs.get() & 0xFF : bs.getInt()];
        bs.get(b);
        try {
            return new String(b, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] read(byte[] b, int tag, boolean require) {
        int type = find(tag, require);
        if (type == -1) {
            return null;
        }
        if (type != JceStruct.SIMPLE_LIST) {
            throw new IllegalStateException("jce: field " + tag + " is not a byte array");
        }
        head();
        byte[] out = new byte[read(0, 0, true)];
        bs.get(out);
        return out;
    }

    public JceStruct read(JceStruct template, int tag, boolean require) {
        int type = find(tag, require);
        if (type == -1) {
            return null;
        }
        if (type != JceStruct.STRUCT_BEGIN) {
            throw new IllegalStateException("jce: field " + tag + " is not a struct");
        }
        JceStruct s;
        try {
            s = template.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        s.readFrom(this);
        skipToStructEnd();
        return s;
    }

    /** Reads a value shaped like {@code template}; lists and maps take their element types from their first entry. */
    @SuppressWarnings("unchecked")
    public <T> Object read(T template, int tag, boolean require) {
        if (template instanceof Boolean) {
            return read(((Boolean) template).booleanValue(), tag, require);
        } else if (template instanceof Byte) {
            return read(((Byte) template).byteValue(), tag, require);
        } else if (template instanceof Short) {
            return read(((Short) template).shortValue(), tag, require);
        } else if (template instanceof Integer) {
            return read(((Integer) template).intValue(), tag, require);
        } else if (template instanceof Long) {
            return read(((Long) template).longValue(), tag, require);
        } else if (template instanceof String) {
            return readString(tag, require);
        } else if (template instanceof byte[]) {
            return read((byte[]) template, tag, require);
        } else if (template instanceof JceStruct) {
            return read((JceStruct) template, tag, require);
        } else if (template instanceof List) {
            List<Object> t = (List<Object>) template;
            if (t.isEmpty()) {
                return new ArrayList<Object>();
            }
            int type = find(tag, require);
            if (type == -1) {
                return null;
            }
            if (type != JceStruct.LIST) {
                throw new IllegalStateException("jce: field " + tag + " is not a list");
            }
            ArrayList<Object> list = new ArrayList<Object>();
            for (int n = read(0, 0, true); n > 0; n--) {
                list.add(read(t.get(0), 0, true));
            }
            return list;
        } else if (template instanceof Map) {
            Map<Object, Object> t = (Map<Object, Object>) template;
            HashMap<Object, Object> map = new HashMap<Object, Object>();
            int type = t.isEmpty() ? -1 : find(tag, require);
            if (type == -1) {
                return map;
            }
            if (type != JceStruct.MAP) {
                throw new IllegalStateException("jce: field " + tag + " is not a map");
            }
            Map.Entry<Object, Object> e = t.entrySet().iterator().next();
            for (int n = read(0, 0, true); n > 0; n--) {
                Object k = read(e.getKey(), 0, true);
                map.put(k, read(e.getValue(), 1, true));
            }
            return map;
        }
        throw new IllegalArgumentException("jce: cannot read " + template);
    }
}
