/*
 * Checks location permission and provider state, gets a fix from the last known location or from
 * live updates, and reverse-geocodes it into a short address string. fetchLocationStatus drives
 * the flow and returns either a status code or the address. resolveAddress stores each successful
 * address under one preference key and posts it to the singleton's LiveData, which observers reach
 * through observeAddress. The listener and its LocationManager are kept in fields so that
 * removeAddressObserver can stop updates, and the three permission request methods share the
 * firstRequest flag.
 */
package geo.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;
import java.util.Locale;

import app.util7.ToastUtils2;

import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * 和定位相关的的帮助类
 *
 *  获取信息的流程是：
 *  （1）：获取最后已知位置，没有则开始监听位置更新
 *  （2）：通过 Geocoder 将经纬度解析为地址，成功则本地保存，并通过 LiveData 通知观察者。
 */
public class LocationHelper {

    /**
     * Shared instance; resolveAddress posts to this one even when it runs on an instance created
     * through the public constructor.
     */
    private static final LocationHelper INSTANCE = new LocationHelper();

    /**
     * Holds the latest address string and is null until postAddress is first called.
     */
    private MutableLiveData<String> addressLiveData;

    /**
     * Created lazily by fetchLocationStatus and kept until removeAddressObserver clears it.
     */
    private LocationListener listener;

    /**
     * The manager the updates were registered on, recorded so that removeAddressObserver can
     * unregister the listener.
     */
    private LocationManager updatesManager;

    /**
     * Guards the check-then-geocode step in the listener, so that two concurrent callbacks don't
     * both resolve and save an address.
     */
    private Object lock;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public LocationHelper() {
        lock = new Object();
        addressLiveData = new MutableLiveData<>();
    }

    /**
     * 在非主线程也可以安全地更新 LiveData
     * @param newValue 要设定的值
     */
    public void postAddress(String newValue) {
        // setValue works only on the main thread; postValue queues the change to it, so observers
        // see an off-thread value later and several quick posts may collapse into the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addressLiveData.setValue(newValue);
        } else {
            addressLiveData.postValue(newValue);
        }
    }

    /**
     * 让观察者根据 LifecycleOwner 自动处理生命周期（活跃时才接收、销毁时自动移除）
     */
    public  void observeAddress(LifecycleOwner lifecycleOwner, Observer<String> observer) {
        addressLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * 移除上面的监听, and stops the location updates that fetchLocationStatus started, so the
     * next fetch builds its listener on its own context.
     */
    public  void removeAddressObserver(LifecycleOwner lifecycleOwner) {
        addressLiveData.removeObservers(lifecycleOwner);
        // Unregistering needs both fields; if either is null, nothing is stopped and neither field
        // is cleared.
        if (updatesManager != null && listener != null) {
            updatesManager.removeUpdates(listener);
            listener = null;
            updatesManager = null;
        }
    }


    /**
     * 检查是否有位置信息的权限
     *
     * @param context 上下文，6.0 及以上为 null 时视为无权限
     * @return 如果有权限返回true
     */
    public boolean hasLocationPermission(Context context) {
        // 6.0 及以上系统才需要专门获取位置权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0 以上的系统需要动态权限请求
            if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return false;  // 提前返回 false
            }

            // Either the fine or the coarse location permission counts.
            return (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
                    || (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED);
        } else {
            // 6.0 以下不需要该权限
            return true;
        }
    }

    /**
     * This flag is shared by all three request methods. The two callback methods request every
     * time; requestLocationPermission asks again only while a rationale should be shown.
     */
    private boolean firstRequest = true;

    /**
     * 请求位置权限
     *
     * @param activity    Activity实例，必需
     */
    public void requestLocationPermission(Activity activity, int requestCode) {
        // Fine location comes first, and only that entry is checked for a rationale below.
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // 检查是否需要显示权限说明
        if (firstRequest) {
            // 第一次请求权限
            firstRequest = false;
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else if (activity.shouldShowRequestPermissionRationale(permissions[0])) {
            // After the first call, a repeat request goes out only while the system reports that a
            // rationale should be shown; otherwise the call does nothing.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 检查是否开启了定位功能
     *
     * @param context 上下文
     *
     * @return 如果开启返回true
     */

    public  boolean isLocationEnabled(Context context) {
        // A missing LocationManager counts as location being off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // One enabled provider, GPS or network, is enough.
        return gpsProvider || networkProvider;
    }

    /**
     * 打开系统的位置设置页面
     *
     * @param fragment    Fragment实例，必需
     */
    public void openLocationSettingsFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The request code comes back to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开系统的位置设置页面
     *
     * @param activity    Activity实例，必需
     */
    public void openLocationSettings(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 创建打开位置设置的Intent
     *
     * @return Intent对象，可用于startActivity
     */
    public Intent createSettingsIntent() {
        // Carries no request code; the caller chooses how to start it.
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }



    /**
     * 请求位置权限（带结果回调）
     *
     * @param fragment    Fragment实例，必需
     */
    public void requestPermissionFromFragment(Fragment fragment, int requestCode,
                                              PermissionUtils.SimpleCallback callBack) {
        // The request goes through the LOCATION group.
        if (firstRequest) {  // 使用类字段
            // Clearing the flag here means a later requestLocationPermission call skips its
            // first-time branch.
            firstRequest = false;
        }
        // 使用 PermissionUtils 请求权限
        PermissionUtils.permission("LOCATION")
                .callback(callBack)
                .request();
    }

    /**
     * 请求位置权限（带结果回调）
     *
     * @param activity    Activity实例，必需
     */
    public void requestPermissionWithCallback(Activity activity, int requestCode,
                                              PermissionUtils.SimpleCallback callBack) {
        // Same flow as the Fragment version.
        if (firstRequest) {  // 使用类字段
            // As in the Fragment version, this only affects the first-time branch of
            // requestLocationPermission.
            firstRequest = false;
        }
        // 使用 PermissionUtils 请求权限
        PermissionUtils.permission("LOCATION")
                .callback(callBack)
                .request();
    }

    /***
     * 获取位置并解析出地址；无权限返回 NO_PERMISSION，定位未开启返回 NO_GPS
     */
    @SuppressLint("MissingPermission")
    public String fetchLocationStatus(final Context context) {
        // Stays empty when there is no fix or geocoding fails, so an empty result means no address
        // is available yet.
        String closure = "";


        // The permission check runs before the provider check, and each failure returns its code
        // without touching the LocationManager.
        if (!hasLocationPermission(context)) {
            return "NO_PERMISSION";
        }

        if (!isLocationEnabled(context)) {
            return "NO_GPS";
        }
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);

        // 优先使用GPS提供者
        String provider = "";
        // Only enabled providers are listed, and GPS wins over network; if neither is listed,
        // provider stays empty and no last known location is read.
        final List<String> providers = locationManager.getProviders(true);

        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }

        // 获取最后已知的位置
        Location location = null;
        if (!TextUtils.isEmpty(provider)) {
            location = locationManager.getLastKnownLocation(provider);
        }


        // Without a cached fix, updates are requested every 1000 ms with no minimum distance, and
        // the address is then delivered asynchronously through the listener and the LiveData.
        if (location == null) {
            // 没有最后已知的位置，则开始监听位置更新
            ToastUtils2.showShort(context, "位置信息获取中");

            // The listener is built once and then reused until removeAddressObserver stops it. It
            // keeps the context and LocationManager of the call that created it.
            if (listener == null) {
                listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        try {
                            // If an address is already stored under the preference key, the work
                            // is done and the listener only unregisters itself.
                            String address = QfqPreferencesUtil.getString(context, FIRST_EVER_ADRRESS);

                            if (TextUtils.isEmpty(address)) {
                                // Checked again under the shared lock: a second callback that
                                // waited here re-reads the stored value and skips geocoding if the
                                // first one has already saved it.
                                synchronized (LocationHelper.getLock(LocationHelper.this)) {
                                    address = QfqPreferencesUtil.getString(context, FIRST_EVER_ADRRESS);
                                    if (TextUtils.isEmpty(address)) {
                                        address = resolveAddressOf(LocationHelper.this,
                                                context, location);
                                    }
                                    // 移除
                                    if (!TextUtils.isEmpty(address)) {
                                        // Updates stop only once an address is in hand; a failed
                                        // geocode leaves the listener registered for the next fix.
                                        if (locationManager != null &&
                                                LocationHelper.getListener(LocationHelper.this) != null) {
                                            locationManager.removeUpdates(LocationHelper.getListener(LocationHelper.this));
                                        }
                                    }
                                }
                            } else {
                                if (locationManager != null &&
                                        LocationHelper.getListener(LocationHelper.this) != null) {
                                    locationManager.removeUpdates(LocationHelper.getListener(LocationHelper.this));
                                }
                            }

                        } catch (Exception e) {
                            // Exceptions from the preference read or from geocoding are printed
                            // and swallowed, so they never leave the callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                };
            }
            // 开始监听
            locationManager.requestLocationUpdates(provider,
                    1000, 0, listener);
            // Recorded so that removeAddressObserver can unregister the listener later.
            updatesManager = locationManager;
            // Reads the cache again right after registering; if it is still null, this call
            // returns an empty string and the address arrives later through the listener.
            location = locationManager.getLastKnownLocation(provider);
        }

        if (location != null) {
            // resolveAddress also saves and posts the address, so observers get it as well as the
            // caller.
            closure = resolveAddress(context, location);
            String locStr = "2纬度："+ location.getLatitude() + "经度：" + location.getLongitude();
        }



        return closure;
    }

    /**
     * Static accessors that the anonymous listener uses to reach this instance's listener, lock
     * and resolver.
     */
    public static LocationListener getListener(LocationHelper locationHelper) {
        return locationHelper.listener;
    }

    public static Object getLock(LocationHelper locationHelper) {
        return locationHelper.lock;
    }

    public static String resolveAddressOf(LocationHelper locationHelper,
                                           Context context, Location location) {
        return locationHelper.resolveAddress(context, location);
    }

    /**
     * Preference key shared by the listener and resolveAddress; once it holds a value, the
     * listener stops updates without geocoding again.
     */
    private static final String FIRST_EVER_ADRRESS = "first_location_address";


    /**
     * 通过 Geocoder 解析出地址，成功时保存并通知观察者
     */
    private String resolveAddress(Context context, Location location) {
        String address = "";
        try {
            if (location != null) {
                // Locale.CHINA sets the language of the returned place names, and at most one
                // result is requested.
                final Geocoder geocoder = new Geocoder(context, Locale.CHINA);

                final List<Address> addList = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);
                // 获取地址信息，拼接国家和城市名
                if (addList != null && addList.size() > 0) {
                    Address addr = addList.get(0);
                    // A result without a country name is treated as no address, and nothing is
                    // saved or posted.
                    if (addr != null && !TextUtils.isEmpty(addr.getCountryName())) {

                        // Falls back to the admin area when the locality is empty.
                        String regions = TextUtils.isEmpty(addr.getLocality())? addr.getAdminArea() : addr.getLocality();

                        // The format is country,admin area,region|lat,lon with three decimals. For
                        // example, country X with admin area P and an empty locality at
                        // 39.90421,116.40739 gives X,P,P|39.904,116.407.
                        address = String.format("%s,%s,%s|%.3f,%.3f",
                                addr.getCountryName(),
                                addr.getAdminArea(),
                                regions,
                                location.getLatitude(), location.getLongitude());
                        // 更新位置信息
                        QfqPreferencesUtil.putString(context, FIRST_EVER_ADRRESS,
                                address);

                        // Posts through the singleton, not through this instance.
                        getInstance().postAddress(address);
                    }
                }
            }
        } catch (Exception e) {
            // On any exception, such as geocoder I/O, the address built so far is returned; it is
            // empty if formatting was not reached.
            e.printStackTrace();
        }
        return address;
    }


}
