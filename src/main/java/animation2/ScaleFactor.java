/*
 * Mutable x and y scale pair that defaults to 1 and 1 and is overwritten in place by set.
 */
package animation2;

public class ScaleFactor {
    private float x;
    private float y;

    public ScaleFactor() {
        this(1f, 1f);
    }

    public ScaleFactor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        // Joins the two numbers with no separator, so 1.0 and 2.0 print as 1.02.0.
        return getX() + "" + getY();
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean isEqualTo(float x, float y) {
        //noinspection FloatingPointEquality
        return this.x == x && this.y == y;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }
}
