// Stand-in for the TAF JCE library (not served by any registry): field comparison helpers used by struct equals/compareTo.
package com.qq.taf.jce;

public final class JceUtil {

    public static boolean equals(int a, int b) {
        return a == b;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static boolean equals(Object a, Object b) {
        return a.equals(b);
    }

    public static int compareTo(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static <T extends Comparable<T>> int compareTo(T a, T b) {
        return a.compareTo(b);
    }
}
