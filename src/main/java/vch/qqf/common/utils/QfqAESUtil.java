package vch.qqf.common.utils;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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
        if (content == null || sdkInfo == null || TextUtils.isEmpty(sdkInfo.getAppId())) {
            return null;
        }
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(sdkInfo.getAppId().getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64Utils.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }
}
