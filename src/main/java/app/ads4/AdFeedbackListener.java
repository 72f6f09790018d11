/*
 * Callback contract for ad feedback, optionally with a reason, plus reason listing and reset.
 */
package app.ads4;

import java.util.List;

public interface AdFeedbackListener {
    void onFeedback();

    void onFeedback(String reason);

    List<String> getReasons();

    void reset();
}
