package app.share;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 微信登录/绑定结果。观察者只收到 observe 之后设置的结果，不收到之前留下的值。
 */
public class LoginState {

    private static final LoginState INSTANCE = new LoginState();

    private final MutableLiveData<Boolean> state = new MutableLiveData<>();
    // Raised on every setLoggedIn, so an observer can tell a new result from the one left before.
    private int version;

    public static LoginState getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return Boolean.TRUE.equals(state.getValue());
    }

    public void setLoggedIn(boolean loggedIn) {
        version++;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.setValue(loggedIn);
        } else {
            state.postValue(loggedIn);
        }
    }

    public void observe(LifecycleOwner owner, Observer<Boolean> observer) {
        final int since = version;
        state.observe(owner, value -> {
            if (version > since) {
                observer.onChanged(value);
            }
        });
    }

    public void stopObserving(LifecycleOwner owner) {
        state.removeObservers(owner);
    }
}
