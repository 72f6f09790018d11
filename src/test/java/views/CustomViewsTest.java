package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import ad.config.AppConfig;
import app.module.ModuleRegistry;
import app.sticker.RenderItem;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chicken_lib.view.FoodLayout;
import cn.evrizo.raise_chicken_lib.view.danmuku.DanMuView;
import com.app.core.widget.CircleDividerView;
import com.app.core.widget.ModulePagerView;
import com.app.core.widget.floating.FloatWindowView;
import com.example.app.ads.popup.widget.round.RoundFrameLayout;
import com.example.app.ads.popup.widget.round.RoundLinearLayout;
import com.example.app.ads.popup.widget.round.RoundRelativeLayout;
import com.synovan.sdk.ads.popup.SlidingLayout;
import start.AppStart;
import vch.qqf.common.utils.QfqStringUtil;

/** The game's own views: the danmaku strip, the rising food and the draggable floating window. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * A left-moving item inserted into the danmaku view enters at the right edge on the frame after
     * the renderer takes it, moves its speed to the left each frame, and a tap on it reaches its
     * click listener.
     */
    @Test
    public void danMuItemsMoveFrameByFrameAndATapReachesTheirListener() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DanMuView danMu = new DanMuView(host, null);
        host.setContentView(danMu, new ViewGroup.LayoutParams(600, 400));
        ShadowLooper.idleMainLooper();
        // the default layout: starts the renderer's thread
        danMu.resetProvider();
        RenderItem item = new RenderItem();
        item.setDirection(RenderItem.DIRECTION_LEFT);
        item.setWidth(100);
        item.setHeight(30);
        item.speed = 10;
        item.setReady(true);
        List<RenderItem> clicked = new ArrayList<>();
        item.setListener(clicked::add);
        danMu.insert(item);

        // the first frame lays out the rows; the dispatcher then hands the item to the renderer
        Canvas frame = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        danMu.draw(frame);
        ShadowLooper.idleMainLooper();
        danMu.draw(frame);
        assertEquals(590, item.getX(), 0);
        danMu.draw(frame);
        assertEquals(580, item.getX(), 0);

        touch(danMu, MotionEvent.ACTION_DOWN, 620, item.getY() + 15);
        assertTrue(clicked.isEmpty());
        touch(danMu, MotionEvent.ACTION_UP, 620, item.getY() + 15);
        assertEquals(List.of(item), clicked);
        danMu.release();
    }

    /** Food shown in the food layout rises for 800 ms, leaves the layout and then tells its end listener. */
    @Test
    public void foodRiseEndsAtItsEndListener() {
        // frames come only as the clock moves, so the rise takes its time
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FoodLayout food = new FoodLayout(host);
        host.setContentView(food);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int[] ends = new int[1];
        food.setEndListener(() -> ends[0]++);

        food.showFood();
        assertEquals(1, food.getChildCount());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(0, ends[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ends[0]);
        assertEquals(0, food.getChildCount());
    }

    /** The floating window takes a press released in place as a click; a drag moves it and is no click. */
    @Test
    public void floatWindowTakesATapAsAClickAndADragNot() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(host);
        FloatWindowView window = new FloatWindowView(host);
        screen.addView(window, new FrameLayout.LayoutParams(100, 100));
        host.setContentView(screen);
        ShadowLooper.idleMainLooper();
        List<View> clicks = new ArrayList<>();
        window.setClickListener(clicks::add);

        touch(window, MotionEvent.ACTION_DOWN, 50, 50);
        touch(window, MotionEvent.ACTION_UP, 55, 55);
        assertEquals(List.of(window), clicks);

        touch(window, MotionEvent.ACTION_DOWN, 50, 50);
        touch(window, MotionEvent.ACTION_MOVE, 100, 150);
        touch(window, MotionEvent.ACTION_UP, 100, 150);
        assertEquals(100, window.getY(), 0);
        assertEquals(1, clicks.size());
    }

    /**
     * A bottom-tab config whose module turns child clipping off without giving a background colour
     * still builds the main screen's tab bar.
     */
    @Test
    public void mainTabsLoadWhenATabTurnsClippingOffWithoutAColour() throws Exception {
        RaiseChickenMainActivity main = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        String tabs = "{\"list\":[{\"name\":\"QFQ_FEEDCHICK\",\"title\":\"养鸡\",\"ext\":{\"clipChildren\":false}},"
                + "{\"name\":\"QFQ_SETTING\",\"title\":\"我的\"}]}";
        ModuleRegistry.getInstance().setBottomNavigation(QfqStringUtil.fromJson(tabs, AppConfig.BottomNavigationList.class));
        try {
            // as initTabs and bindTabAdapter do once the account is signed in
            ModulePagerView tabPager = new ModulePagerView(main);
            main.setContentView(tabPager);
            tabPager.loadModules(main);
            assertEquals(2, tabPager.getPageSize());
            assertEquals(2, tabPager.getBottomTabView().getChildCount());
        } finally {
            ModuleRegistry.getInstance().setBottomNavigation(null);
            AppStart.letTheNextApplicationSetGlidesTag();
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The round-cornered ad layouts made in code with only a context lay out and draw. */
    @Test
    public void roundLayoutsMadeInCodeLayOutAndDraw() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        for (ViewGroup round : List.of(new RoundFrameLayout(host), new RoundLinearLayout(host), new RoundRelativeLayout(host))) {
            host.setContentView(round, new ViewGroup.LayoutParams(200, 100));
            ShadowLooper.idleMainLooper();
            round.draw(canvas);
            assertEquals(200, round.getWidth());
        }
    }

    /** The divider paints its bump and the white band under it, although it is a container. */
    @Test
    public void circleDividerPaintsItsBumpAndBand() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(host);
        content.addView(new CircleDividerView(host), new FrameLayout.LayoutParams(200, 100));
        host.setContentView(content);
        ShadowLooper.idleMainLooper();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        content.draw(canvas);
        assertEquals(2, shadowOf(canvas).getCirclePaintHistoryCount());
        assertEquals(Color.WHITE, shadowOf(canvas).getDrawnRect(0).paint.getColor());
    }

    /**
     * A panel dragged more than half open and then flicked back to the left slides closed, in the
     * direction of the flick.
     */
    @Test
    public void slidingPanelFlickedBackLeftCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(host);
        SlidingLayout panel = new SlidingLayout(host);
        content.addView(panel, new FrameLayout.LayoutParams(320, 400));
        host.setContentView(content);
        ShadowLooper.idleMainLooper();

        long start = SystemClock.uptimeMillis();
        int[][] moves = {{10, 0}, {60, 100}, {110, 200}, {160, 300}, {210, 400}, {260, 500}, {310, 600},
                {290, 650}, {260, 700}, {230, 750}, {200, 800}, {180, 850}};
        for (int[] move : moves) {
            int action = move == moves[0] ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + move[1], action, move[0], 50, 0);
            panel.dispatchTouchEvent(event);
            event.recycle();
        }
        assertEquals(-170, content.getScrollX());
        MotionEvent up = MotionEvent.obtain(start, start + 860, MotionEvent.ACTION_UP, 180, 50, 0);
        panel.dispatchTouchEvent(up);
        up.recycle();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        panel.computeScroll();
        assertEquals(0, content.getScrollX());
    }
}
