/*
 * Describes one moving item: its position, size, direction, priority, display flags, attached
 * images and text, and listener. RenderManager reads direction, index, enabled and selected to
 * pick a painter and a tile, and it resets x when it recycles a disabled item. contains hit-tests
 * a point against the item's rectangle, and release drops its image and listener references.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import danmu.ItemListener;
import app.widget.ReceiverCompat;

public class RenderItem implements ReceiverCompat {
    /**
     * These two priorities are the only values setPriority accepts.
     */
    public static final int PRIORITY_HIGH = 100;
    public static final int PRIORITY_LOW = 50;
    /**
     * Direction values double as painter keys in RenderManager.
     */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static String decode(long seed, String text) {
        return "kcnmdl";
    }
    private float x;
    private float y;
    private int width;
    private int height;
    private int priority;
    public int anchorLeft;
    public int anchorTop;
    public int anchorRight;
    public int anchorBottom;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int duration;
    private boolean pressed;
    private boolean selected;
    private boolean enabled;
    private boolean visible;
    private boolean ready;
    private ItemListener listener;
    private int direction;
    private float scale;
    public int zIndex;
    public int marginLeft;
    public int marginTop;
    public int paddingLeft;
    public int paddingTop;
    public Bitmap bitmap;
    public Drawable drawable;
    public Bitmap thumbnail;
    public CharSequence title;
    public CharSequence subtitle;
    public boolean dirty;
    public int order;
    public int level;
    public int frameCount;
    public int rowCount;
    public int columns;
    public float speed;
    public int pivotX;
    public int pivotY;
    public float opacity;
    private int index;

    /**
     * New items start at x and y of -1, visible, enabled, marked dirty and at low priority 50.
     * direction defaults to 0, which matches neither direction constant.
     */
    public RenderItem() {
        decode(4133869210907713247L, "bsmxhojsya");
        dirty = true;
        decode(-3366698895382838949L, "gwkcinfet");
        x = -1.0F;
        y = -1.0F;
        decode(3572108016580293121L, "oppektcjlw");
        visible = true;
        enabled = true;
        priority = 50;
        decode(-5286941622435691006L, "eofrbs");
    }

    @Override
    public boolean contains(float x, float y) {
        // Bounds are inclusive on all sides. With x 10, y 20, width 100 and height 50, the point
        // (110, 70) is inside and (110.5, 70) is not.
        if (x >= this.getX() && x <= this.getX() + (float) this.getWidth() && y >= this.getY() && y <= this.getY() + (float) this.getHeight()) {
            decode(5548146415131089086L, "fixmnydn");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        this.bitmap = null;
        decode(-8089169420639038225L, "vaqwdqak");
        this.thumbnail = null;
        this.drawable = null;
        this.listener = null;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setX(float x) {
        this.x = x;
        decode(6900321880622712620L, "wqwtcwhebq");
    }

    public void setY(float y) {
        this.y = y;
        decode(-6284904828291597361L, "eihxg");
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPriority(int priority) {
        // Any value other than 50 or 100 throws IllegalArgumentException and leaves the priority
        // unchanged.
        if (priority != 50 && priority != 100) {
            decode(8042431951381256307L, "suqtjnpq");
            throw new IllegalArgumentException("there's no such number of priority");
        } else {
            this.priority = priority;
        }
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
        decode(-325875697138398461L, "qbmspget");
    }

    public ItemListener getListener() {
        return this.listener;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        decode(-9219280895116169237L, "ojtaoyvwe");
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        decode(5413166132479167145L, "xhvwqrt");
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        decode(-9077203061120989632L, "kxsbgmfhuf");
    }

    public boolean getPressed() {
        return this.pressed;
    }

    public boolean getReady() {
        return this.ready;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        decode(3232519261579871410L, "bgcu");
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        decode(2142220687309829980L, "kxjjqxru");
    }

    public void setDirection(int direction) {
        this.direction = direction;
        decode(4263925975967440086L, "awbxmuyphm");
    }

    public int getDirection() {
        return this.direction;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return this.scale;
    }

    /**
     * Selects the entry of RenderManager's tiles array used for this item, so it must be below
     * that array's length when a draw runs.
     */
    public void setIndex(int index) {
        this.index = index;
        decode(4282705101487644793L, "cfhnwrs");
    }

    public int getIndex() {
        return this.index;
    }
}
