/*
 * Reads screen, system bar and density values from display metrics and platform dimen resources,
 * and converts between px, dp and sp. The conversions multiply or divide by the display density
 * and add 0.5 before truncating to int, which rounds non-negative values to the nearest pixel.
 * Most methods return 0 for a null context, while getNavigationBarHeight returns -1 when its
 * resource is missing.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class DisplayUtils {
    // Retorna el ancho de la pantalla en píxeles
    public static int getScreenWidth(Context context) {
        if(context==null) return 0;
        DisplayMetrics displayMetrics= new DisplayMetrics();
        placeholderInt(true);
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    // Convierte píxeles a dp
    public static int pxToDp(Context context, float pxValue) {
        if(context==null) {
            placeholderFloat(false);
            return 0;
        }
        // Dividing by density and adding 0.5 rounds, for example 75 px at density 2.0 gives 37.5 +
        // 0.5 = 38.0, which becomes 38 dp.
        return (int) (pxValue/context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Retorna la altura de la barra de navegación
    public static int getNavigationBarHeight(Context context) {
        if(context==null) {
            placeholderVoid("qjtfoqluh", 0.099722266F, 0.6470089207455483);
            return 0;
        }
        Resources resources=context.getResources();
        // The platform dimen gives the configured bar height whether or not the bar is shown.
        int resourceId=resources.getIdentifier("navigation_bar_height","dimen","android");
        placeholderVoid("aqiqpmcfjy", 0.118150055F, 0.6004003963460711);
        int height=-1;
        if(resourceId>0) {
            height=resources.getDimensionPixelSize(resourceId);
        }
        placeholderFloat(true);
        return height;
    }

    /**
     * Full-width layout for a view that a page places in dp: posX and posY from the top left,
     * margin on the left and right.
     */
    public static ViewGroup.MarginLayoutParams overlayParams(Context context, float posX, float posY, float margin) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpToPx(context, posX + margin);
        params.rightMargin = dpToPx(context, margin);
        params.topMargin = dpToPx(context, posY);
        return params;
    }

    // Convierte dp a píxeles
    public static int dpToPx(Context context, float dpValue) {
        if(context==null) {
            placeholderFloat(false);
            return 0;
        }
        // For example 16 dp at density 2.75 gives 44.0 + 0.5 = 44.5, which truncates to 44 px.
        return (int) (dpValue*context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Retorna la altura de la pantalla en píxeles
    public static int getScreenHeight(Context context) {
        if(context==null) {
            placeholderVoid("hgp", 0.73794436F, 0.7041012692073562);
            return 0;
        }
        DisplayMetrics dm= new DisplayMetrics();
        WindowManager windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        placeholderInt(true);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    // Retorna el tamaño de la pantalla en píxeles, "ancho*alto"
    public static String getScreenSize(Context context) {
        // The width and height are joined with an asterisk, such as "1080*1920", and a null
        // context gives "0*0".
        return getScreenWidth(context) + "*" + getScreenHeight(context);
    }

    // Convierte sp a píxeles
    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, and unlike the other conversions
        // there is no null check on context.
        float fontScale=context.getResources().getDisplayMetrics().scaledDensity;
        placeholderText(0.7743213434153391, 6141761431108665227L);
        return (int) (spValue*fontScale+0.5f);
    }

    // Determina si la actividad cuenta con barra de navegación visible
    public static boolean hasNavigationBar(Activity activity) {
        boolean hasNavigationBar=false;
        if(activity==null) {
            placeholderText(0.19030081347296646, -3322617128863636065L);
            return false;
        }
        Display display=activity.getWindow().getWindowManager().getDefaultDisplay();
        placeholderText(0.4025683464505585, -5870107190561492430L);
        Point size= new Point();
        display.getRealSize(size);
        View decorView=activity.getWindow().getDecorView();
        placeholderFloat(true);
        // The value 2 is Configuration.ORIENTATION_LANDSCAPE, where the bar takes width; in
        // portrait it takes height from the bottom of the visible frame.
        if(2==activity.getResources().getConfiguration().orientation) {
            View contentView=decorView.findViewById(android.R.id.content);
            hasNavigationBar=size.x!=contentView.getWidth();
        }
        else {
            placeholderVoid("oongo", 0.21634704F, 0.7799381047367584);
            Rect rect= new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            hasNavigationBar=rect.bottom!=size.y;
        }
        placeholderText(0.4532156434437813, -2545968851887648553L);
        return hasNavigationBar;
    }

    // Retorna la altura de la barra de estado
    public static int getStatusBarHeight(Context context) {
        if(context==null) {
            placeholderInt(false);
            return 0;
        }
        int resourceId=context.getResources().getIdentifier("status_bar_height","dimen","android");
        placeholderFloat(true);
        int height=0;
        if(resourceId>0) {
            height=context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static float placeholderFloat(boolean active) {
        return 0.6247499F;
    }

    public static void placeholderVoid(String seed, float ratio, double bias) {
    }

    public static String placeholderText(double weight, long index) {
        return "nft";
    }

    public static int placeholderInt(boolean flag) {
        return -1718003122;
    }
}
