// Stand-in for the TAF JCE library (not served by any registry): writes tagged fields (head byte = tag<<4 | type).
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private String charset = "UTF-8";

    public void setServerEncoding(String charset) {
        this.charset = charset;
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    void writeHead(int type, int tag) {
        if (tag < 15) {
            bytes.write(tag << 4 | type);
        } else {
            bytes.write(0xF0 | type);
            bytes.write(tag);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.INT1, tag);
            bytes.write(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(JceStruct.INT2, tag);
            raw(n, 2);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(JceStruct.INT4, tag);
            raw(n, 4);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(JceStruct.INT8, tag);
            raw(n, 8);
        }
    }

    private void raw(long n, int size) {
        for (int i = size - 1; i >= 0; i--) {
            bytes.write((int) (n >> (8 * i)));
        }
    }

    public void write(String s, int tag) {
        byte[] b;
        try {
            b = s.getBytes(charset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (b.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            raw(b.length, 4);
        } else {
            writeHead(JceStruct.STRING1, tag);
            bytes.write(b.length);
        }
        bytes.write(b, 0, b.length);
    }

    public void write(byte[] b, int tag) {
        writeHead(JceStruct.SIMPLE_LIST, tag);
        writeHead(JceStruct.INT1, 0);
        write(b.length, 0);
        bytes.write(b, 0, b.length);
    }

    public <T> void write(Collection<T> c, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(c.size(), 0);
        for (T o : c) {
            writeObject(o, 0);
        }
    }

    public <K, V> void write(Map<K, V> m, int tag) {
        writeHead(JceStruct.MAP, tag);
        write(m.size(), 0);
        for (Map.Entry<K, V> e : m.entrySet()) {
            writeObject(e.getKey(), 0);
            writeObject(e.getValue(), 1);
        }
    }

    public void write(JceStruct s, int tag) {
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        s.writeTo(this);
        writeHead(JceStruct.STRUCT_END, 0);
    }

    private void writeObject(Object o, int tag) {
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else {
            throw new IllegalArgumentException("jce: cannot write " + o);
        }
    }
}
