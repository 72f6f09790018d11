/*
 * Decrypts ciphertext with a private key given as Base64 PKCS#8 bytes. It splits the input into
 * 128-byte slices, decrypts each with its own doFinal call, and joins the plaintext into UTF-8
 * text. The key algorithm and cipher transformation names come from StringDecoder.decode. The
 * other static methods ignore their arguments and return constants; decryptWithPrivateKey calls
 * some of them and discards the results.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

import codec.StringDecoder;

public class RsaDecryptor {
    public static String decryptWithPrivateKey(byte[] encryptedData, String privateKeyBase64) throws Exception {
        // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException, which, like
        // every failure here, propagates to the caller.
        byte[] privateKeyBytes = Base64.decode(privateKeyBase64,0);
        noOpBlank();

        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
        //获取私钥
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

        //进行解密
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        noOpInt(1782548560);
        // 每次最多解密128字节
        int rsaBlockSize = 128;
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        int inputLen = encryptedData.length;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        noOpInt(1140544558);
        int offset = 0;
        byte[] cache;
        int i = 0;

        // Example: 300 input bytes decrypt as slices at offsets 0 and 128 of 128 bytes each, then
        // a final 44 bytes at offset 256. Each doFinal also resets the cipher for the next slice.
        while (inputLen - offset > 0) {
            if (inputLen - offset > rsaBlockSize) {
                noOpString();
                cache = cipher.doFinal(encryptedData, offset, rsaBlockSize);
            } else {
                cache = cipher.doFinal(encryptedData, offset, inputLen - offset);
            }
            noOpInt(-764856125);
            baos.write(cache, 0, cache.length);
            i++;
            offset = i * rsaBlockSize;
        }
        byte[] decryptedBytes = baos.toByteArray();
        noOpBlank();
        baos.close();
        // Invalid UTF-8 sequences become replacement characters rather than throwing.
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }
    
    /**
     * 不处理传入的参数，直接返回空字符串
     */
    public static String noOpWithArgs(double mockDouble, float mockFloat, int mockInt, String mockResponse) {
        String mockResp = "";
        return mockResp;
    }

    /**
     * 直接返回空字符串
     */
    public static String noOpString() {
        String mockResponse = "";
        return mockResponse;
    }

    /**
     * 不处理传入的参数，直接返回固定值
     */
    public static int noOpInt(int mockLength) {
        int mockResponse = 984351346;
        return mockResponse;
    }

    /**
     * 直接返回空字符串
     */
    public static String noOpBlank() {
        String mockString = "";
        return mockString;
    }
}
