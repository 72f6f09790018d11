package app.bridge;

import android.util.Base64;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.callback.UrlLoader;
import app.state.LoadingStateManager;

public class ResultProxy implements InvocationHandler {

    //代理对象处理器的响应结果出口
    public UrlLoader listener;

    //初始化
    public ResultProxy(UrlLoader loader) {
        this.listener = loader;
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

            key ^= 14;
            bytes[0] ^= 0x6c;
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
        } else if (method.getName().equals(decodeHexXor("", 70))) {
            return proxy.getClass().hashCode();
        } else if (method.getName().equals(decodeBase64Xor(""))) {
            return (args != null && proxy == args[0]) ? true : false;

            //处理接口方法
        } else {

            if (listener != null) {

                //触发取消回调
                if (method.getName().equals(decodeHexXor("", 20))) {
                    listener.onCancel();

                    //触发成功回调
                } else if (method.getName().equals(decodeBase64Xor("")) && args.length == 1) {
                    listener.onSuccess(String.valueOf(args[0]));
                    //发送完后 loading 修改为 false
                    LoadingStateManager.loading=false;

                    //触发失败回调
                } else if (method.getName().equals(decodeBase64Xor("")) && args.length == 2) {
                    listener.onFailed((Integer) args[0], String.valueOf(args[1]));
                    //发送后 loading 修改为 false
                    LoadingStateManager.loading=false;
                }
            }

            //这里只需要传代理类实现的接口就可以了，并不需要真的调用被代理类的该方法
        }

        return null;
    }
}
