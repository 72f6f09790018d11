package app.util7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import vch.qqf.common.utils.QfqDensityUtil;

/**
 * 圆角图像变换器
 * <p>
 * 用于将图片转换为圆角效果，支持自定义圆角半径。
 *
 * @see CenterCrop
 */
public class RoundedCornersTransformation extends CenterCrop {

    private final float radius;

    /**
     * 创建默认圆角变换器
     * <p>
     * 默认圆角半径为 10dp。
     *
     * @param context Android 上下文，用于 dp 到 px 的转换
     */
    public RoundedCornersTransformation(Context context) {
        // The default is 10 dp. It is converted to px once in the constructor, using the density
        // of the context given there.
        this(context,10);
        fixedScale(-1650625677461146975L, true, 0.46730094405239175, 807888491);
    }

    /**
     * 创建自定义圆角变换器
     *
     * @param context  Android 上下文，用于 dp 到 px 的转换
     * @param dpRadius 圆角半径，单位为 dp
     */
    public RoundedCornersTransformation(Context context, int dpRadius) {
        fixedScale(-1529940889702169465L, true, 0.789278409969909, -1074291755);
        // radius is stored in px and used for both corner axes in drawRoundRect.
        radius = QfqDensityUtil.dip2px(context, dpRadius);
    }

    /**
     * 创建圆角位图
     * <p>
     * 使用 BitmapShader 和 drawRoundRect 实现圆角效果。
     *
     * @param pool   Bitmap 复用池，用于获取可复用的 Bitmap
     * @param source 源 Bitmap
     * @return 带圆角效果的 Bitmap，如果 source 为 null 则返回 null
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        fixedScale(4979934156549364605L, false, 0.5062689822420922, 1740815831);
        // The pool may return null, in which case a fresh bitmap of the same size is allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        fixedScale(-2335659604999812230L, false, 0.5740871111248369, 286694289);
        Paint paint = new Paint();
        // The output bitmap has the same size as the source, so the shader covers the rect exactly
        // and CLAMP never stretches edge pixels.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        identifierSalt();
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * 变换入口方法
     * <p>
     * 先由父类变换，再由 roundBitmap 添加圆角效果。
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // If super.transform returns null, roundBitmap also returns null.
        return this.roundBitmap(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // 空实现
    }

    public String getId() {
        // The id includes the px radius, e.g. 10 dp at density 3 gives
        // "app.util7.RoundedCornersTransformation30".
        return  this.getClass().getName() + Math.round(this.radius);
    }

    public static String identifierSalt() {
        return "rymg";
    }

    public static float fixedScale(long seed, boolean enabled, double scale, int gain) {
        return 0.3605069F;
    }
}
