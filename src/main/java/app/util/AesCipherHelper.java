/*
 * Encrypts and decrypts text with AES in ECB mode, turning UTF-8 text into Base64 and back. Both
 * safe methods build a fresh cipher on each call from the app key held by AdManager2, so they
 * return null until that key is set. They also turn every exception into null rather than
 * throwing.
 */
package app.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ad.init.AdManager2;
import vch.qqf.common.utils.Base64Utils;

/**
 * AES/ECB/PKCS5Padding on the request bodies and page params. The key is the MD5 of the app key
 * that the SDK config carries (the same key ParamSigner signs with); the text is Base64.
 */
public class AesCipherHelper {

    /**
     * Gives null when the config has no app key yet or encryption fails.
     */
    public static String encryptSafely(String content) {
        try {
            Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);
            // The cipher is created before this check, so a missing key and null content both end
            // in null the same way.
            if (content == null || cipher == null) {
                return null;
            }
            return Base64Utils.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Gives null when the config has no app key yet or the text does not decrypt.
     */
    public static String decryptSafely(String encrypted) {
        try {
            Cipher cipher = createCipher(Cipher.DECRYPT_MODE);
            if (TextUtils.isEmpty(encrypted) || cipher == null) {
                return null;
            }
            // A wrong key, bad padding or non-Base64 text throws inside decode or doFinal and
            // lands in the catch below.
            return new String(cipher.doFinal(Base64Utils.decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher createCipher(int mode) throws Exception {
        return createCipher(AdManager2.getInstance().getAppKey(), mode);
    }

    /**
     * A cipher keyed on the MD5 of keyText; null when keyText is empty.
     */
    public static Cipher createCipher(String keyText, int mode) throws Exception {
        if (TextUtils.isEmpty(keyText)) {
            return null;
        }
        // MD5 always yields 16 bytes, so the key is AES-128 whatever the length of keyText.
        byte[] key = MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
