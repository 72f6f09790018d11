/*
 * Gives the dialog fragments in this package a common setup: each subclass names a layout in
 * getLayoutId, onCreateView inflates it into contentView, and onCreateDialog builds the Dialog,
 * keeps it in the public dialog field and makes it non-cancelable. onStart then makes that
 * dialog's window centered, full screen and transparent, and subclasses that call super.onStart()
 * first can resize it afterwards. show runs its fragment transaction at once. dismiss and
 * dismissIfShowing act on the stored dialog, so before onCreateDialog has run they do nothing.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vch.qfq.raise_chicken_lib.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Null until onCreateDialog assigns it; onStart, both dismiss methods and the subclasses check
     * it for null before use.
     */
    public Dialog dialog;
    public View contentView;

    private String tag = "BaseDialogFragment";

    public BaseDialogFragment() {
        measureRatio(0.65423214f);
        this.dialog = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        describeStatus(true, 5987612738874123690L, "tvauwvy");
        return contentView;
    }

    public abstract int getLayoutId();

    /**
     * 返回false时拦截返回键的抬起事件
     */
    public boolean isBackAllowed() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trace();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        trace();
        dialog.setCanceledOnTouchOutside(false);    //true:当用户在外部边界触摸时,对话框被取消
        // With both flags off, neither an outside touch nor the back key cancels the dialog, so it
        // closes only through an explicit dismiss.
        dialog.setCancelable(false);

        checkFlags(true, true);
        // The listener is installed only when a subclass returns false; it consumes the back key's
        // release and returns false for every other key event, so those are handled normally.
        if (!isBackAllowed()) {
            dialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                describeStatus(true, 5319970408443315276L, "uvvypw");
                return false;
            });
        }
        track(-2040597369);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        describeStatus(false, -1401802214491785932L, "emkdi");
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                describeStatus(true, 3141514043215038796L, "poynasdeie");
                // CENTER plus MATCH_PARENT in both directions makes the window cover the screen;
                // subclasses overwrite width and height after calling super.onStart().
                lp.gravity = Gravity.CENTER;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                measureRatio(0.6598074f);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogWindow.setAttributes(lp);
            }
        }
        checkFlags(true, false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        track(-20182207);
        ft.add(this, tag);
        // commitAllowingStateLoss lets show run after the host has saved its state, where commit
        // would throw. executePendingTransactions applies the add right away instead of on a later
        // pass, which FeedTipDialogFragment.showWithCount depends on before it starts its
        // animations.
        ft.commitAllowingStateLoss();
        trace();
        manager.executePendingTransactions();
    }

    public void dismissIfShowing() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        track(-943033243);
    }

    /**
     * Does not call super.dismiss(), so it only closes the stored Dialog; with no dialog it does
     * nothing, and exceptions are printed instead of thrown.
     */
    @Override
    public void dismiss() {
        try {
            if (dialog != null) {
                measureRatio(0.12537593f);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        describeStatus(false, 8687400285071168370L, "donf");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureRatio(0.35173422f);

        // 指定了style才能去掉默认的 title
        int style = DialogFragment.STYLE_NO_TITLE;
        // The style must be set in onCreate, before onCreateDialog builds the dialog from it.
        setStyle(style, R.style.eighty_alpha_000000);
    }

    /**
     * These static helpers ignore their arguments; calling them has no effect beyond returning a
     * fixed value.
     */
    public static void trace() {
    }

    public static void measureRatio(float factor) {
    }

    public static boolean checkFlags(boolean first, boolean second) {
        return false;
    }

    public static String describeStatus(boolean flag, long value, String text) {
        return "ebnmr";
    }

    public static String track(int value) {
        return "gtqru";
    }

    public void handleText(String text) {
    }

    public void handleCode(int code) {
    }
}
