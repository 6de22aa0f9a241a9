package com.talletia.util.security;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.talletia.iptvclient.android.androidsdk.common.LogEx;

/**
 * DES-family encryption in ECB mode with PKCS5 padding. The algorithm is "DESede" (24-byte
 * key) or "DES" (8-byte key); the key is its first 24 (or 8) bytes, zero-filled when shorter.
 */
public class DES {
	private static final String LOG_TAG = DES.class.getSimpleName();

	/**
	 * The data encrypted with the key, or null on failure.
	 */
	public static byte[] encrypt(byte[] key, byte[] data, String algorithm) {
		return run(Cipher.ENCRYPT_MODE, key, data, algorithm);
	}

	/**
	 * The data decrypted with the key, or null on failure.
	 */
	public static byte[] decrypt(byte[] key, byte[] data, String algorithm) {
		return run(Cipher.DECRYPT_MODE, key, data, algorithm);
	}

	private static byte[] run(int mode, byte[] key, byte[] data, String algorithm) {
		if (key == null || data == null || algorithm == null) {
			LogEx.w(LOG_TAG, "key, data or algorithm is null");
			return null;
		}
		int keyLength = "DES".equalsIgnoreCase(algorithm) ? 8 : 24;
		try {
			Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, keyLength), algorithm));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			LogEx.w(LOG_TAG, algorithm + " failed: " + e);
			return null;
		}
	}
}
