package animation3;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Base for an animator that computes its own frames: it keeps the update listeners itself and
 * notifies them, and the Animator listeners, when the subclass says so.
 */
public abstract class AdCacheManager extends ValueAnimator {

    private final Set<AnimatorUpdateListener> updateListeners = new CopyOnWriteArraySet<>();

    @Override
    public void addUpdateListener(AnimatorUpdateListener listener) {
        updateListeners.add(listener);
    }

    @Override
    public void removeUpdateListener(AnimatorUpdateListener listener) {
        updateListeners.remove(listener);
    }

    @Override
    public void removeAllUpdateListeners() {
        updateListeners.clear();
    }

    void notifyStart(boolean isReverse) {
        for (Animator.AnimatorListener listener : listeners()) {
            listener.onAnimationStart(this, isReverse);
        }
    }

    void notifyRepeat() {
        for (Animator.AnimatorListener listener : listeners()) {
            listener.onAnimationRepeat(this);
        }
    }

    void notifyEnd(boolean isReverse) {
        for (Animator.AnimatorListener listener : listeners()) {
            listener.onAnimationEnd(this, isReverse);
        }
    }

    void notifyUpdate() {
        for (AnimatorUpdateListener listener : updateListeners) {
            listener.onAnimationUpdate(this);
        }
    }

    void notifyCancel() {
        for (Animator.AnimatorListener listener : listeners()) {
            listener.onAnimationCancel(this);
        }
    }

    private ArrayList<Animator.AnimatorListener> listeners() {
        ArrayList<Animator.AnimatorListener> listeners = getListeners();
        return listeners == null ? new ArrayList<Animator.AnimatorListener>() : new ArrayList<>(listeners);
    }
}
