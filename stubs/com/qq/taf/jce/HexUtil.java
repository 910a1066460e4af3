// Stand-in for the TAF JCE library (not served by any registry): hex text to bytes.
package com.qq.taf.jce;

public final class HexUtil {

    public static byte[] hexStr2Bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
