/*
 * Floating packet widget that inflates a layout holding an animated float layout and an image,
 * lifts itself above its siblings, and forwards taps on the image to one registered
 * PacketClickListener. The inner float layout's animation is controlled through show, dismiss and
 * hidePacket. Its visibility is restored through showPacket and on every ON_RESUME once
 * bindLifecycle has attached an observer. bindLifecycle also hands the owner's Lifecycle to the
 * float layout.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class QfqFloatPacketView extends FrameLayout {


    private final QfqFloatLayout floatLayout;
    private final ImageView floatImageView;
    private PacketClickListener listener;


    public QfqFloatPacketView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.view_qfq_float_packet, this);
        // A translation Z of 10 raises this view above sibling views with lower elevation, so it
        // is drawn, and receives touches, on top of them.
        setTranslationZ(10.0f);

        floatLayout = findViewById(R.id.float_view);
        floatImageView = findViewById(R.id.iv_float_view);


        // Taps go through notifyClick instead of a captured listener, so a listener set or
        // replaced later is the one called; with no listener, taps are ignored.
        QfqFunctionUtil.setClickEvent(floatImageView, this::notifyClick);
    }

    /**
     * Holds only one listener; each setListener call replaces the previous one, and passing null
     * turns tap forwarding off.
     */
    private void notifyClick() {
        if (listener != null) {
            listener.onClick();
        }
    }


    /**
     * Static accessor that lets the anonymous lifecycle observer below reach the private float
     * layout of the outer instance.
     */
    public static QfqFloatLayout getFloatLayout(QfqFloatPacketView qfqFloatPacketView){
        return qfqFloatPacketView.floatLayout;
    }

    public void setListener(PacketClickListener listener) {
        this.listener = listener;
    }


    public void show() {
        floatLayout.pauseAnimator();
    }

    public void dismiss() {
        floatLayout.resumeAnimator();
    }

    public interface PacketClickListener {
        void onClick();
    }


    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        if (floatLayout != null) {
            floatLayout.bindLifecycle(lifecycleOwner.getLifecycle());
        }

        // The observer uses the annotation-based lifecycle callback, and each bindLifecycle call
        // registers a new one. On every resume it makes both this view and the float layout
        // visible again, undoing any hiding done while paused.
        LifecycleObserver observer = new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                setVisibility(View.VISIBLE);
                if (getFloatLayout(QfqFloatPacketView.this) != null) {
                    getFloatLayout(QfqFloatPacketView.this).setVisibility(View.VISIBLE);
                }
            }
        };

        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(observer);
        }
    }

    public void showPacket() {
        setVisibility(View.VISIBLE);
        floatLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Only stops the float layout's animator; visibility is left unchanged.
     */
    public void hidePacket() {
        floatLayout.stopAnimator();
    }
}
