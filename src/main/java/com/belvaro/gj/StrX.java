package com.belvaro.gj;

/**
 * Holder of the program's hidden strings. Their encoded bytes and their decoder are not part of
 * this source, so nothing is decoded here: every hidden string comes back empty and the callers
 * take their own paths for it.
 */
public final class StrX {
    public static final byte[] encodedBytes16 = {};
    public static final byte[] encodedBytes17 = {};
    public static final byte[] encodedBytes18 = {};

    private StrX() {}

    public static String decode(byte[] encoded) {
        return "";
    }
}
