/*
 * Moves a target element along keyframes read from XML, interpolating linearly between them.
 * parseFromXml turns each Position tag into an x/y expression pair with a time, and raises
 * duration to the largest time seen. seekTo walks the keyframes in list order and stops at the
 * first one not earlier than the requested time, so it relies on the keyframes being listed in
 * ascending time. A position is only sent to the target when it differs from the one cached in
 * lastX/lastY.
 */
package animation;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PositionAnimator extends LoadingStateManager {
    private ArrayList<Keyframe> keyframes;
    private element.AnimatedElement target;
    private long duration;
    private float lastX, lastY;

    public static class Keyframe {
        public expression.Expression xValue, yValue;
        public long time;

        public Keyframe(expression.Expression xValue, expression.Expression yValue, long time) {
            this.xValue = xValue;
            this.yValue = yValue;
            this.time = time;
        }
    }

    public PositionAnimator(element.AnimatedElement target) {
        this.target = target;
        keyframes = new ArrayList<Keyframe>();
        // The -1 sentinel makes the first seek set a position unless x and y both come out exactly
        // -1.
        lastX = lastY = -1.0f;
    }

    private void addKeyframe(expression.Expression xValue, expression.Expression yValue, long time) {
        keyframes.add(new Keyframe(xValue, yValue, time));
    }

    @Override
    public void seekTo(long animationTime) {
        int count = keyframes.size();
        Keyframe curFrame = null;
        // Before the first keyframe, interpolation starts from (0,0) at time 0; e.g. a first
        // keyframe x=100 at time 200, seeking 50, gives p=0.25 and x=25.
        long lastKeyframeTime = 0;
        float xValue = 0, yValue = 0;
        for (int i = 0; i < count; i++) {
            curFrame = keyframes.get(i);
            // Keyframes already passed only record their values as the start point for the next
            // segment.
            if (animationTime > curFrame.time) {
                xValue = curFrame.xValue.evaluate();
                yValue = curFrame.yValue.evaluate();
                lastKeyframeTime = curFrame.time;
            } else if (animationTime == curFrame.time) {
                // Float.equals compares bit patterns, so NaN matches NaN but 0.0 and -0.0 count as
                // different and trigger a set.
                if (!Float.valueOf(curFrame.xValue.evaluate()).equals(lastX) || !Float.valueOf(curFrame.yValue.evaluate()).equals(lastY)) {
                    target.setPosition(curFrame.xValue.evaluate(), curFrame.yValue.evaluate());
                    lastX = curFrame.xValue.evaluate();
                    lastY = curFrame.yValue.evaluate();
                }
                break;
            } else {
                // Example: previous keyframe at 100 with x=10, current at 300 with x=50, time 200
                // gives p=0.5 and x=30. A time after the last keyframe ends the loop without any
                // set, leaving the element where it was.
                float p = (float) (animationTime - lastKeyframeTime) / (curFrame.time - lastKeyframeTime);
                float x = xValue + (curFrame.xValue.evaluate() - xValue) * p;
                float y = yValue + (curFrame.yValue.evaluate() - yValue) * p;
                if (!Float.valueOf(x).equals(lastX) || !Float.valueOf(y).equals(lastY)) {
                    target.setPosition(x, y);
                    lastX = x;
                    lastY = y;
                }
                break;
            }
        }
    }

    @Override
    public boolean parseFromXml(XmlPullParser parser) {
        try {
            String name;
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if (name.equals("Position")) {
                            expression.Expression xValue = new expression.Expression(target.getEngineUtil(), null, parser.getAttributeValue(null, "x"), 0, null, true);
                            expression.Expression yValue = new expression.Expression(target.getEngineUtil(), null, parser.getAttributeValue(null, "y"), 0, null, true);
                            // A missing or non-numeric time throws NumberFormatException, which
                            // the catches below do not handle.
                            long time = Long.parseLong(parser.getAttributeValue(null, "time"));
                            if (time > duration) {
                                duration = time;
                            }
                            addKeyframe(xValue, yValue, time);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if (name.equals("PositionAnimation")) {
                            // Only the closing PositionAnimation tag returns true; reaching
                            // END_DOCUMENT or a parser or IO error returns false, and the
                            // keyframes added so far are kept.
                            return true;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public long getDuration() {
        return duration;
    }
}
