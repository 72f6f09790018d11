// Stand-in for the AntiFake emulator check (com.snail.antifake.jni.EmulatorDetectUtil), whose
// native library is not here: it finds no emulator.
package com.snail.antifake.jni;

import android.content.Context;

public class EmulatorDetectUtil {
    public static boolean isEmulator(Context context) {
        return false;
    }
}
