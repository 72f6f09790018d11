/*
 * Thin static entry point that hands receiver registration, including the exported choice, to
 * PendingIntentUtil and returns whatever Intent that call returns.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util3.PendingIntentUtil;

/**
 * Registers a receiver with the exported flag that Android 13 and later ask for; older releases
 * take the plain call.
 */
public class ReceiverCompat {

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        return PendingIntentUtil.registerReceiver(context, receiver, filter, exported);
    }
}
