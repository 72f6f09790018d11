/*
 * Contract for a dialog wrapper whose payload type is T, with show/dismiss plus hooks for the
 * Android show and dismiss callbacks.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import app.listener.DialogListener;

public interface DialogController<T>{
    void show();
    void dismiss();
    void setListener(DialogListener l);
    void setOnDismissListener(DialogInterface.OnDismissListener d);
    void setOnShowListener(DialogInterface.OnShowListener s);
    void setData(T data);
}
