/*
 * Collects device-environment signals for the app: accessibility state and third-party
 * accessibility services, emulator and root indicators, ADB, Wi-Fi, charging, and checks built on
 * class lookups, stack traces and reflective field reads. Every public check catches its own
 * failures and reports false or null, so a caller never sees an exception. fillDeviceInfo gathers
 * the boolean checks into a JSONObject. getAccessibilityServices and fillXposedInfo fill
 * DeviceSecurityInfo objects instead. All lookup keys, class, method and field names come from
 * StringDecoder.decode at each call.
 */
package app.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import ad.config.DeviceSecurityInfo;

import codec.StringDecoder;

import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class DeviceSecurityChecker {

    /**
     * 获取无障碍服务是否开启
     *
     * @return 无障碍服务是否开启
     */
    public static boolean isAccessibilityEnabled(Context context) {
        // Any failure, such as the service lookup returning null and the call then throwing, is
        // reported as disabled rather than thrown.
        try {
            //获取系统服务的无障碍服务
            AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
            return accessibilityManager.isEnabled();
        } catch (Throwable throwable) {
            return false;
        }
    }

    public static boolean isEmulator(Context context) {
        // The library call is wrapped so that a native or linkage failure counts as not an
        // emulator.
        try {
            return EmulatorDetectUtil.isEmulator(context);
        } catch (Throwable throwable) {
            return false;
        }
    }

    public static List<DeviceSecurityInfo.AccessibilityInfo> getAccessibilityServices(Context context) {
        try {
            AccessibilityManager accessibilityManager = context.getSystemService(AccessibilityManager.class);
            // The enabled list is fetched once and then searched for each installed service to set
            // its enabled flag.
            List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            List<AccessibilityServiceInfo> installedAccessibilityServiceList = accessibilityManager.getInstalledAccessibilityServiceList();
            List<DeviceSecurityInfo.AccessibilityInfo> retList = new ArrayList<>();
            for (AccessibilityServiceInfo item : installedAccessibilityServiceList) {
                String serviceId = item.getId();
                // The service id is split at the first decoded separator. If it sits at index 3,
                // the package is characters 0 to 2 and the service name starts at index 4. If the
                // separator is absent, indexOf gives -1, substring throws, and the whole method
                // returns null.
                int index = serviceId.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String packageName = serviceId.substring(0, index);
                // Services whose package carries the system flag are left out, so the list holds
                // only non-system services.
                if (isSystemApp(context, packageName)) {
                    continue;
                }
                DeviceSecurityInfo.AccessibilityInfo deviceSecurityInfo = new DeviceSecurityInfo.AccessibilityInfo();
                deviceSecurityInfo.setPackageName(packageName);
                String name = item.getId().substring(index +  1);
                deviceSecurityInfo.setServiceName(name);
                deviceSecurityInfo.setDesc(item.getDescription());
                deviceSecurityInfo.setAppName(getAppName(context, packageName));
                boolean isEnable = false;
                // Ids are compared by text with TextUtils.equals, because the enabled and
                // installed lists hold separate objects.
                for (AccessibilityServiceInfo enabledItem : enabledAccessibilityServiceList) {
                    if (TextUtils.equals(enabledItem.getId(), item.getId())) {
                        isEnable = true;
                        break;
                    }
                }
                deviceSecurityInfo.setEnabled(isEnable);
                retList.add(deviceSecurityInfo);
            }
            return retList;
        } catch (Throwable throwable) {
            // A null result means the lookup failed. An empty list means no non-system service was
            // found.
            return null;
        }
    }

    private static String getAppName(Context context, String packageName) {
        try {
            // Both package lookups use the application context's PackageManager. A package that is
            // not found makes this return null.
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static boolean isRooted() {
        String[] paths = new String[]{};
        try {
            // Each base path is joined with the same decoded suffix. The check returns true at the
            // first file that both exists and is executable.
            for (String path : paths) {
                File file = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (file.exists() && file.canExecute()) {
                    return true;
                }
            }
            return false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public static boolean isXposedPresent() {
        try {
            // Two class lookups come first. Finding either class ends the check with true, while
            // ClassNotFoundException lets it go on to the next step.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } catch (ClassNotFoundException e) {
        }
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } catch (ClassNotFoundException e) {
        }
        try {
            // The exception is thrown only to capture the current call stack, which the catch
            // block then scans frame by frame.
            throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // 检查当前调用栈中是否出现特定的类和方法
            int count = 0;
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                // Frames whose class matches the first decoded name are counted, and the check
                // returns true on the second such frame. Because ++count sits after &&, only
                // matching frames raise the count.
                if (stackTraceElement.getClassName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && ++count == 2) {
                    return true;
                }
                // Each of these three checks needs both the class name and the method name of one
                // frame to match a decoded pair.
                if (stackTraceElement.getClassName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (stackTraceElement.getMethodName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return true;
                    }
                }
                if (stackTraceElement.getClassName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (stackTraceElement.getMethodName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return true;
                    }
                }
                if (stackTraceElement.getClassName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (stackTraceElement.getMethodName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void fillDeviceInfo(Context context, JSONObject deviceInfo) {
        // A null argument leaves the object untouched.
        if (context == null || deviceInfo == null) {
            return;
        }
        // The seven values are written in order under decoded keys. If a put throws, the later
        // keys are not written and the earlier ones stay.
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isXposedPresent());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isCharging(context));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAdbEnabled(context));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isWifiConnected(context));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isRooted());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEmulator(context));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAccessibilityEnabled(context));
        } catch (Throwable e) {
        }
    }

    public static void fillXposedInfo(DeviceSecurityInfo deviceSecurityInfo) {
        if (deviceSecurityInfo == null) {
            return;
        }
        try {
            ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
            // Loading and instantiating this class through the system class loader is the test
            // itself. If it throws, nothing on deviceSecurityInfo is changed.
            Object newInstance = systemClassLoader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            // The run flag is set before any module is read, so it stays true even when no module
            // names are found.
            deviceSecurityInfo.setRunInXposed(true);
            List<String> moduleList = new ArrayList();
            // All three field reads append to the same list. A key present in more than one field
            // is added once per field.
            collectXposedModules(newInstance, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleList);
            collectXposedModules(newInstance, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleList);
            collectXposedModules(newInstance, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleList);
            // The module list is stored only when it is non-empty, so an empty result leaves the
            // previous value.
            if (!moduleList.isEmpty()) {
                deviceSecurityInfo.setXposedInfo(moduleList);
            }
        } catch (Throwable e) {
        }
    }

    public static boolean isWifiConnected(Context context) {
        boolean isWifi = false;
        try {
            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
            // Without an active network, getActiveNetworkInfo returns null and the call throws.
            // The catch then leaves the result false.
            isWifi = cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable e) {
        }
        return isWifi;
    }


    private static boolean isSystemApp(Context context, String packageName) {
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // The result is true only when the FLAG_SYSTEM bit is set in the application flags. A
            // lookup failure gives false, so the service is kept in the list.
            return (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean isAdbEnabled(Context context) {
        try {
            // The setting is read from Secure and then from Global, with 0 as the default when it
            // is missing. Either value above zero counts as enabled.
            return (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) > 0 ||
                    Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) > 0);
        } catch (Throwable e) {
        }
        return false;
    }

    private static void collectXposedModules(Object xposedServiceObject, String fieldName, List<String> mList) {
        try {
            // getDeclaredField looks only at the runtime class itself, not its superclasses.
            // setAccessible lets a private field be read.
            Field field = xposedServiceObject.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            Object obj = field.get(xposedServiceObject);
            Set<String> keys = null;
            // Only a HashMap value, or a subclass of it, is used. For any other type or null, keys
            // stays null and the method returns without adding.
            if (obj instanceof HashMap) {
                keys = ((HashMap<String, Object>) obj).keySet();
            }
            if (keys == null) {
                return;
            }
            if (keys.isEmpty()) {
                return;
            }
            for (String key : keys) {
                if (key == null) {
                    continue;
                }
                if (key.length() <= 0) {
                    continue;
                }
                // Keys are lowercased before each prefix test, so matching ignores case. Any key
                // that starts with one of the decoded prefixes is skipped.
                if (key.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                if (key.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                if (key.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || key.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                if (key.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                if (key.toLowerCase().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                // Keys that pass every filter are added in the map's iteration order, which
                // HashMap does not fix.
                mList.add(key);
            }
        } catch (Throwable e) {
        }
    }

    public static boolean isCharging(Context context){
        try {
            IntentFilter ifilter = new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passing a null receiver means the Intent that comes back is only read here, not kept
            // for later broadcasts.
            Intent batteryStatus = ReceiverCompat.registerReceiver(context, null, ifilter, false);
            if(batteryStatus!=null){
                // A missing extra gives the default -1, and so does any value other than 0, so
                // both report true. Only a status of exactly 0 returns false.
                int status = batteryStatus.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if(status == 0){
                    return false;
                }else {
                    return true;
                }
            }else {
                return false;
            }
        }catch (Throwable e){
            return false;
        }
    }
}
