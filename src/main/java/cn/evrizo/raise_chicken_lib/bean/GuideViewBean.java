/*
 * Bundles a View with drawing settings for it: whether to add a background, a background colour, a
 * corner radius and a Rect. The constructor fills every field except bgColor, and later changes go
 * through the setters. The static helpers return fixed values, and the setters that call them
 * discard the result.
 */
package cn.evrizo.raise_chicken_lib.bean;

import android.graphics.Rect;
import android.view.View;

import java.io.Serializable;

public class GuideViewBean implements Serializable {
    private View view;
    private boolean needAddBg;
    /**
     * Not a constructor argument, so it stays 0 until setBgColor is called.
     */
    private int bgColor;
    private int radius;
    /**
     * Only the Rect and View references are stored, so a caller that later mutates its Rect
     * changes what getRect returns.
     */
    private Rect rect;

    public GuideViewBean(View view, boolean needAddBg, int radius, Rect rect) {
        computeLayoutKey(-894006182, 7797597659290128717L, 1640891278497647664L, 8905115271319248757L);
        this.view = view;
        this.needAddBg = needAddBg;
        this.radius = radius;
        this.rect = rect;
        computeLayoutKey(215376585, 5750620009973561675L, -2090022750900667827L, 1600860772515172058L);
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getRadius() {
        return radius;
    }

    public Rect getRect() {
        return rect;
    }

    public View getView() {
        return view;
    }

    public boolean isNeedAddBg() {
        return needAddBg;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        deriveStamp(0.5899709002384693);
    }

    public static int computeOffset(String tag, String key, long seed) {
        return -1925980448;
    }

    public void setNeedAddBg(boolean needAddBg) {
        this.needAddBg = needAddBg;
        computeOffset("vatgbu", "fpdex", -3490575391748306781L);
    }

    public static long computeLayoutKey(int index, long left, long top, long right) {
        return 109311667310428528L;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        deriveStamp(0.3596393638644336);
    }

    public static long deriveStamp(double ratio) {
        return -8204501989694384952L;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
        computeOffset("xudl", "vhlbwbxbg", 3583801528359977066L);
    }

    public void setView(View view) {
        this.view = view;
    }
}
