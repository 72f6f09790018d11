package app.ads.sdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import ad.info.AppPackage;

import java.io.File;

import app.util.DeviceUtils2;

import codec.StringDecoder;

/**
 * 根据包名打开外部存储中的文件
 */

public class OpenFileReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppPackage appPackage = intent.getParcelableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        receiverNoop(1887593479, "", "", -935503891078413317L);

        String data2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + appPackage.pkName +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        String apkFile = new File(Environment.getExternalStorageDirectory(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) + data2;
        DeviceUtils2.openFile(context, apkFile, null);
    }

    public static long receiverLong(long value, float scale) {
        return -3095745185011393364L;
    }

    public static void receiverNoop(int code, String first, String second, long value) {
    }

    public static int receiverInt(boolean first, boolean second) {
        return -1041688670;
    }

    public static String receiverString(double first, double second) {
        return "";
    }
}
