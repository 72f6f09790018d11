/*
 * Singleton holder for the save-pot detail. fetchDetail requests it over HTTP from the base URL
 * that ApiRequest returns, and onSuccess hands non-null results to setDetail. Observers registered
 * through observeDetail get each new value while their lifecycle is active, and getDetail reads
 * the current value at once.
 */
package geo.location;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.signing.ApiRequest;
import model.PotDetail;
import app.sdk.core.net.HttpRequest;

/**
 * save-pot 详情数据的存储
 *
 * 通过 LiveData 提供带生命周期的观察
 */
public class PotDetailStore {


    private static final PotDetailStore INSTANCE = new PotDetailStore();

    private MutableLiveData<PotDetail> detailLiveData;

    private PotDetailStore() {
        detailLiveData = new MutableLiveData<>();
    }

    public static PotDetailStore getInstance() {
        return INSTANCE;
    }

    /***
     * 安全地更新值（支持子线程和主线程），类似 postAddress
     * @param detail
     */
    public void setDetail(PotDetail detail) {
        // On the main thread setValue delivers at once; from other threads postValue delivers
        // later, so getDetail can still return the old value right after a background set.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            detailLiveData.setValue(detail);
        } else {
            detailLiveData.postValue(detail);
        }
    }



    /***
     * 直接获取当前值
     */
    public PotDetail getDetail() {
        // Null until the first value has been set.
        return detailLiveData.getValue();
    }


    /***
     * 请求 save-pot/detail，成功时更新值
     */
    public void fetchDetail() {
        final String baseUrl = ApiRequest.getBaseUrl();
        HttpRequest.ofGet(baseUrl, "save-pot/detail")
                .execute(new HttpRequest.HttpCallback<PotDetail>(PotDetail.class) {
                    @Override
                    public void onError(String message) {
                        // An error leaves the stored detail unchanged.
                        super.onError(message);
                    }

                    @Override
                    public void onSuccess(PotDetail data) {
                        // A null body is ignored, so a fetch never pushes null to observers.
                        if (data != null) {
                            PotDetailStore.this.setDetail(data);
                        }
                    }
                });
    }

    /***
     * 观察详情数据
     */
    public void observeDetail(LifecycleOwner lifecycleOwner,
                              Observer<PotDetail> observer) {
        detailLiveData.observe(lifecycleOwner, observer);
    }


    public void removeDetailObservers(LifecycleOwner lifecycleOwner) {
        // Removes only the observers tied to this owner; other owners keep receiving updates.
        detailLiveData.removeObservers(lifecycleOwner);
    }


}
