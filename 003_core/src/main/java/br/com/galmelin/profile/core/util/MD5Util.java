package br.com.galmelin.profile.core.util;

import java.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {

    private static final String MD5 = "MD5";

    private MD5Util() {
    }

    /**
     * Returns the Base64-encoded MD5 digest of the given value, or null if MD5 is unavailable.
     */
    public static String cript(final String value) {
        try {
            byte[] digest = MessageDigest.getInstance(MD5).digest(value.getBytes());
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

}
