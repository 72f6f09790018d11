/*
 * Encrypts a string with key material from the SDK's app id and returns Base64 text.
 */
package vch.qqf.common.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import app.util.AesCipherHelper;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;

/**
 * AES/ECB/PKCS5Padding with a 128-bit key made from the MD5 of the app id that the SDK was set
 * up with. The result is Base64 text.
 */
public class QfqAESUtil {

    /**
     * Gives null when there is no app id yet or encryption fails.
     */
    public static String encrypt(String content) {
        QfqSdkInfo sdkInfo = QfqService.getInstance().getSdkInfo();
        // A missing sdk info means QfqService.setSdkInfo has not run yet, so encryption only works
        // after SDK setup.
        if (content == null || sdkInfo == null) {
            return null;
        }
        try {
            Cipher cipher = AesCipherHelper.createCipher(sdkInfo.getAppId(), Cipher.ENCRYPT_MODE);
            // createCipher may give null, which is passed on as null like any other failure. The
            // content is encoded as UTF-8 before encryption.
            return cipher == null ? null : Base64Utils.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }
}
