package app.bridge;

import android.util.Base64;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.callback.EventListener;

public class EventProxy implements InvocationHandler {

    //代理器的响应结果出口：EventListener
    public EventListener listener;

    //初始化
    public EventProxy(EventListener eventListener) {
        this.listener = eventListener;
    }

    //解码十六进制形式的混淆字符串
    private static String decodeHexXor(String encryptedHex, int key) {
        try {
            int len = encryptedHex.length() / 2;
            char[] chars = encryptedHex.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
            }

            key ^= 24;
            bytes[0] ^= 0x5f;
            byte prev = bytes[0];
            for (int i = 1; i < bytes.length; i++) {
                byte current = bytes[i];
                bytes[i] = (byte) (bytes[i] ^ prev ^ key);
                prev = current;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //解码 Base64 形式的混淆字符串
    private static String decodeBase64Xor(String encryptedStr) {
        try {
            byte[] bytes = Base64.decode(encryptedStr, Base64.DEFAULT);
            byte[] keyBytes = "".getBytes();
            int keyLen = keyBytes.length;
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= keyBytes[i % keyLen];
            }
            return new String(bytes, "");
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals(decodeBase64Xor(""))) {
            return proxy.getClass().toString();
        } else if (method.getName().equals(decodeHexXor("", 15))) {
            return proxy.getClass().hashCode();
        } else if (method.getName().equals(decodeBase64Xor(""))) {
            return (args != null && proxy == args[0]) ? true : false;

            //处理接口方法
        } else {
            //触发事件回调
            if (method.getName().equals(decodeHexXor("", 8)) && args.length == 1) {
                if (listener != null) {
                    listener.onEvent(String.valueOf(args[0]));
                }
            }

            //这里只需要传代理类实现的接口就可以了，并不需要真的调用被代理类的该方法
        }
        return null;
    }
}
