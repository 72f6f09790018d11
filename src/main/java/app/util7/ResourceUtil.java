/*
 * Looks up resource ids by name in the context's own package and builds notification icons from
 * them. The typed getters all go through getIdentifier, which returns 0 for a null context, an
 * unknown name or a failed lookup, so 0 means "not found" throughout. Styleable entries are read
 * by reflection from the package's R$styleable class, with 0 or null on any failure. Both
 * notification-icon methods try a named drawable, then a mipmap, then a fixed default drawable,
 * then the application icon.
 */
package app.util7;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.lang.reflect.Field;

public class ResourceUtil {

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }


    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, name, "anim");
    }

    public static int getRawId(Context context, String name) {
        return getIdentifier(context, name, "raw");
    }

    public static int getDimenId(Context context, String name) {
        return getIdentifier(context, name, "dimen");
    }

    /**
     * 获取styleable 属性id
     */
    public static final int getStyleableId(Context context, String name) {
        if (context == null) {
            return 0;
        }
        try {
            // The lookup only succeeds when the R class lives under the context's package name;
            // otherwise Class.forName throws and 0 is returned. The field is static, so get(null)
            // reads it.
            Field field = Class.forName(context.getPackageName() + ".R$styleable").getDeclaredField(name);
            // A field holding an array or another type makes this cast throw, which the Throwable
            // catch turns into 0.
            return (Integer) field.get(null);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 获取styleable 数组id
     */
    public static final int[] getStyleableArray(Context context, String name) {
        if (context == null) {
            return null;
        }
        try {
            Field field = Class.forName(context.getPackageName() + ".R$styleable").getDeclaredField(name);
            return (int[]) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获取通知栏小图标
     */
    public static int getNotificationSmallIcon(Context context, String iconName) {
        int smallIcon = 0;
        try {
            // 判断是否配置了自定义图标
            if (!TextUtils.isEmpty(iconName)) {
                // A drawable is preferred and returned at once; the mipmap lookup runs only when
                // no drawable of that name exists.
                smallIcon = getDrawableId(context, iconName);
                if (smallIcon != 0) {
                    return smallIcon;
                }
                smallIcon = getMipmapId(context, iconName);
            }

            // 判断是否配置了默认图标
            if (smallIcon == 0) {
                // The default icon name is looked up as a drawable only, never as a mipmap.
                smallIcon = getDrawableId(context, "umeng_push_notification_default_small_icon");
            }

            // 使用应用图标
            if (smallIcon == 0) {
                // If the package lookup throws, the exception is caught and 0 is returned.
                PackageInfo applicationInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                smallIcon = applicationInfo.applicationInfo.icon;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smallIcon;
    }

    /**
     * 获取mipmap id
     */
    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    /**
     * 获取通知栏消息的大图标
     */
    public static Bitmap loadNotificationIcon(Context context, String iconName) {
       return loadNotificationIcon(context, false, null, null, iconName);

    }


    public static Bitmap loadNotificationIcon(Context context, boolean useUrlIcon, String filePath, String msgId, String iconName) {
        Bitmap largeIcon = null;
        try {
            if (useUrlIcon) {
                // When useUrlIcon is true, a null msgId throws here; the catch then returns null
                // without trying any resource fallback.
                String hash = String.valueOf(msgId.hashCode());
                // The file name is filePath followed directly by the decimal hash, for example a
                // hash of -5 gives filePath + "-5", so a directory path must end with a separator.
                // A missing or undecodable file yields null and falls through to the resource
                // icons.
                largeIcon = BitmapFactory.decodeFile(filePath + hash);
            }
            if (largeIcon == null) {
                int iconId = 0;
                // 判断是否配置了自定义图标
                if (!TextUtils.isEmpty(iconName)) {
                    iconId = getDrawableId(context, iconName);
                    if (iconId == 0) {
                        iconId = getMipmapId(context, iconName);
                    }
                }

                // 判断是否配置了默认图标
                if (iconId == 0) {
                    iconId = getDrawableId(context, "umeng_push_notification_default_large_icon");
                }

                // 使用应用图标
                if (iconId == 0) {
                    PackageInfo applicationInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    iconId = applicationInfo.applicationInfo.icon;
                }
                if (iconId != 0) {
                    // BitmapFactory returns null when the resource cannot be decoded as a bitmap,
                    // for example an XML drawable, and that null is returned.
                    largeIcon = BitmapFactory.decodeResource(context.getResources(), iconId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return largeIcon;
    }


    private static int getIdentifier(Context context, String name, String type) {
        if (context == null) {
            return 0;
        }
        try {
            // Resources.getIdentifier returns 0 when no resource of that name and type exists.
            return context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
