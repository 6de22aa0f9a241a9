/*
 * Provides string and byte helpers for AES-CBC with PKCS5 padding, MD5, HMAC-SHA256, hex and
 * Base64. A static initializer derives one AES-128 key from the MD5 of M_KEY and prepares a shared
 * encrypt/decrypt cipher pair, which encrypt and decrypt reuse on every call. Both of those
 * methods carry ciphertext as uppercase hex through byteToHex and hexToByte. encodeAES and
 * decodeAES instead build a fresh cipher per call from a caller-supplied key. Most methods catch
 * failures and return null rather than throw.
 */
package com.talletia.iptvclient.android.androidsdk.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptUtil {

    private static final String  LOG_TAG             = "EncryptUtil";

    private static final String  M_KEY               = "EncryptString";                      // 加密时需要的key
    private static final String  ENCRYPTUTIL_HEXES   = "0123456789ABCDEF";                   // 字节与16进制字母转换时的参考
    private static final String  TRANSFORMATION_AES  = "AES/CBC/PKCS5Padding";               // AES加解密使用的变换
    private static final String  ALGORITHM_AES       = "AES";                                // AES加密算法
    private static final String  ALGORITHM_MD5       = "MD5";                                // MD5加密算法
    private static final String  CHARSET_UTF8        = "UTF-8";                              // 字符串编码格式统一为UFT-8
    /**
     * Stays null if setupCrypto fails; encrypt then hits a NullPointerException inside its catch
     * block and returns null.
     */
    private static Cipher        m_cipherEcipher;                                            // AES加密用，使用专用key(M_KEY)
    private static Cipher        m_cipherDcipher;                                            // AES解密用，使用专用key(M_KEY)

    static {
        // Runs once on class load, so both shared ciphers are initialised before any public method
        // can use them.
        initCipher();
    }

    private static void initCipher() {
        int bytes = 16;
        byte[] rawMd5 = getMD5(M_KEY);
        // An MD5 digest is 16 bytes, so taking bytes 0 to 15 uses the whole digest as an AES-128
        // key.
        SecretKeySpec skey = new SecretKeySpec(rawMd5, 0, bytes, ALGORITHM_AES);
        setupCrypto(skey);
    }

    private static void setupCrypto(SecretKey key) {
        // Fixed 16-byte IV; both shared ciphers must use the same IV, or decrypt could not reverse
        // encrypt.
        byte[] iv = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0a, 0x0b, 0x0c, 0x0d,
                0x0e, 0x0f };
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
        try {
            m_cipherEcipher = Cipher.getInstance(TRANSFORMATION_AES);
            m_cipherDcipher = Cipher.getInstance(TRANSFORMATION_AES);
            // doFinal resets a Cipher to this initialised state, which lets one instance be reused
            // for every later call.
            m_cipherEcipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
            m_cipherDcipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明: 用AES加密方法加密字符串，使用专用key; 输入参数: inStr - String类型，输入待加密的字符串 输出参数:
     * 返回结果: String类型，AES加密后的16进制字符串
     */
    public static String encrypt(String inStr) {
        String strReturn = null;
        // Null or empty input skips the cipher and returns null, so callers get null both for
        // empty input and for any failure.
        if (!StringUtil.isEmptyString(inStr)) {
            try {
                byte[] arrByte = m_cipherEcipher.doFinal(inStr.getBytes(CHARSET_UTF8));
                strReturn = byteToHex(arrByte);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return strReturn;
    }

    /**
     * 说明: AES的专用字符串解密的方法 输入参数: decryptString - 待解密的字符串 输出参数: 返回解密后的真实字符串
     */
    public static String decrypt(String decryptString) {
        String strReturn = null;
        if (!StringUtil.isEmptyString(decryptString)) {
            try {
                // Input of odd length makes hexToByte throw on its last character; that exception
                // is caught here, so the result is null.
                byte[] byteResult = m_cipherDcipher.doFinal(hexToByte(decryptString));
                strReturn = new String(byteResult, CHARSET_UTF8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return strReturn;
    }

    /**
     * MD5算法
     * @param strValue
     *            - 字符串的值
     * @return 返回MD5加密后的数组
     */
    private static byte[] getMD5(String strValue) {
        byte[] byteRet = null;
        try {
            byte[] bytesOfMessage = strValue.getBytes(CHARSET_UTF8);
            MessageDigest md = MessageDigest.getInstance(ALGORITHM_MD5);
            byteRet = md.digest(bytesOfMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteRet;
    }

    /**
     * Unlike getMD5, returns the digest as 32 lowercase hex characters; a null argument throws,
     * because only the two checked exceptions are caught.
     */
    public static String getMD5String(String strContent) {
        String strMD5 = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance(ALGORITHM_MD5);
            md5.update(strContent.getBytes(CHARSET_UTF8));
            strMD5 = getHashString(md5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strMD5;
    }

    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking with 0xf after the shift removes the sign extension of negative bytes: byte
            // 0xA1 (-95) gives "a" then "1".
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    // ---------------------------------------------【字节和16进制间转换（内部方法）】---------------------------------------------
    /**
     * 说明: 把字节码转换成16进制; 输入参数: byteStr - 需要转换的字节码; 输出参数: 返回结果: 返回转换后的16进制
     */
    public static String byteToHex(byte[] byteStr) {
        if (byteStr == null) {
            return null;
        }
        // Each byte becomes exactly two characters, so the builder is sized up front.
        StringBuilder sb = new StringBuilder(byteStr.length * 2);
        for (byte byteTemp : byteStr) {
            // Example: byte -95 is 0xA1, so the high nibble 0xA0 >> 4 = 10 selects 'A' and the low
            // nibble 1 selects '1', giving "A1".
            sb.append(ENCRYPTUTIL_HEXES.charAt((byteTemp & 0xF0) >> 4)).append(
                    ENCRYPTUTIL_HEXES.charAt((byteTemp & 0x0F)));
        }
        return sb.toString();
    }

    /**
     * 说明: 把16进制转换成字节码; 输入参数: hexString - 需要转换的16进制; 输出参数: 返回结果: 返回转换后的字节码
     */
    public static byte[] hexToByte(String hexString) {
        int len = hexString.length();
        // Expects an even length; each pair of hex digits fills one byte.
        byte[] ba = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Example: "A1" gives (10 << 4) + 1 = 161, which the cast stores as -95; either letter
            // case is accepted.
            ba[i / 2] = (byte) (((Character.digit(hexString.charAt(i), 16)) << 4) + Character.digit(
                    hexString.charAt(i + 1), 16));
        }
        return ba;
    }

    public static String encodeBase64(String strSrc) {
        // getBytes() here uses the platform default charset, not UTF-8, and Base64.DEFAULT inserts
        // line breaks into long output.
        return Base64.encodeToString(strSrc.getBytes(), Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] bSrc) {
        return Base64.encodeToString(bSrc, Base64.DEFAULT);
    }

    public static String decodeBase64(String strSrc) {
        byte[] byValue = Base64.decode(strSrc.getBytes(), Base64.DEFAULT);
        // Decodes to a String with the platform default charset, so it reverses
        // encodeBase64(String) only when that charset is the same.
        return new String(byValue);
    }

    public static byte[] initHmacSHA256Key() throws Exception {
        // Each call returns a new random key, so the caller must keep it to verify HMACs later.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("HmacSHA256");
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey.getEncoded();
    }

    public static byte[] encodeHmacSHA256(byte[] data, byte[] key) throws Exception {
        // An empty key array makes SecretKeySpec throw IllegalArgumentException, which propagates
        // to the caller.
        SecretKey secretKey = new SecretKeySpec(key, "HmacSHA256");
        Mac mac = Mac.getInstance(secretKey.getAlgorithm());
        mac.init(secretKey);
        return mac.doFinal(data);
    }

    public static String encodeAES(String strContent, String strKey) {
        String strReturn = null;
        if (!StringUtil.isEmptyString(strContent) && !StringUtil.isEmptyString(strKey)) {
            // The key bytes come straight from strKey in the default charset; AES init fails
            // unless they number 16, 24 or 32, and the result is then null.
            SecretKeySpec skey = new SecretKeySpec(strKey.getBytes(), ALGORITHM_AES);
            // Same IV as the shared ciphers, so this output can be decrypted by any AES-CBC reader
            // that uses that IV and key.
            byte[] iv = new byte[] { 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0a, 0x0b, 0x0c,
                    0x0d, 0x0e, 0x0f };
            AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
            Cipher cipher;
            try {
                cipher = Cipher.getInstance(TRANSFORMATION_AES);
                cipher.init(Cipher.ENCRYPT_MODE, skey, paramSpec);
                byte[] arrByte = cipher.doFinal(strContent.getBytes(CHARSET_UTF8));
                strReturn = byteToHex(arrByte);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogEx.w(LOG_TAG, "Invalid content or key,can't be empty!");
        }
        return strReturn;
    }

    public static byte[] decodeAES(byte[] bContent, byte[] bKey, byte[] bIvKey) {
        byte[] byteResult = null;
        if (null != bContent && bContent.length > 0 && null != bKey && bKey.length > 0 && null != bIvKey
                && bIvKey.length > 0) {
            SecretKeySpec skey = new SecretKeySpec(bKey, ALGORITHM_AES);
            // The IV must be exactly 16 bytes for AES; any other non-empty length fails in init
            // and returns null.
            AlgorithmParameterSpec paramSpec = new IvParameterSpec(bIvKey);
            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION_AES);
                cipher.init(Cipher.DECRYPT_MODE, skey, paramSpec);
                // Returns raw plaintext bytes with no hex or charset step, unlike decrypt.
                byteResult = cipher.doFinal(bContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogEx.w(LOG_TAG, "Invalid content or key or iv,can't be empty!");
        }
        return byteResult;
    }
}
