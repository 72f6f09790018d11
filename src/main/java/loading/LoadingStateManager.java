/*
 * Process-wide singleton over one MutableLiveData that starts at false. isLoading reads the
 * current value. Observers are tied to a LifecycleOwner, so LiveData drops them when that owner is
 * destroyed, and removeObserver drops all of one owner's observers at once.
 */
package loading;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 全局加载状态，通过 LiveData 提供带生命周期的观察
 */
public class LoadingStateManager {

    private static final LoadingStateManager INSTANCE = new LoadingStateManager();

    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);

    private LoadingStateManager() {
    }

    public static LoadingStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoading() {
        Boolean loading = loadingLiveData.getValue();
        // The null check keeps unboxing from throwing.
        return loading != null && loading;
    }

    public void observe(LifecycleOwner owner, Observer<Boolean> observer) {
        loadingLiveData.observe(owner, observer);
    }

    public void removeObserver(LifecycleOwner owner) {
        loadingLiveData.removeObservers(owner);
    }
}
