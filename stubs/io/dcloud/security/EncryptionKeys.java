/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the statistics cipher parameters;
 * the stand-in has no secret, so both are zero bytes.
 */
package io.dcloud.security;

public class EncryptionKeys {

    public static byte[] getAesKey() {
        return new byte[16];
    }

    public static byte[] getAesIv() {
        return new byte[16];
    }
}
