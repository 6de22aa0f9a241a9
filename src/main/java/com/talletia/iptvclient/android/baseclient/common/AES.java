package com.talletia.iptvclient.android.baseclient.common;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES helpers for the authinfo token (CommonMethodUtil.encryptionAES): AES/CBC/PKCS5Padding with
 * the IV 0x00..0x0f that EncryptUtil uses, Base64 text without line breaks.
 */
public class AES
{
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final byte[] IV = {0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0a,
        0x0b, 0x0c, 0x0d, 0x0e, 0x0f};

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * length random letters and digits.
     */
    public static String randomString(int length)
    {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++)
        {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * Encrypts data with a 16, 24 or 32 byte key and returns it as Base64.
     */
    public static String aesEncryptByBase64(byte[] data, byte[] key) throws Exception
    {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
