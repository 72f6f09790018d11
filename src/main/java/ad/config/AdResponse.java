/*
 * Holds a parsed ad response: a message, a status code, a time value and a list of ad entries,
 * each with type, size, banner, link, title and content. Callers fill it through setters and read
 * it back through getters. Several setters also call static helpers of this class, which return
 * fixed values that the setters drop, so every field is stored exactly as passed. The nested entry
 * type is Serializable while the outer class is not.
 */
package ad.config;

import java.io.Serializable;
import java.util.List;

public class AdResponse {
    private String message;
    private int status;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes the caller makes to
     * that list show up in getModel.
     */
    private List<QfqAdInfo> model;
    private int QTime;

    // Getters and Setters
    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<QfqAdInfo> getModel() {
        return model;
    }

    public int getQTime() {
        return QTime;
    }

    public void setMessage(String message) {
        this.message = message;
        // recordChange has an empty body, so this call has no effect on the stored message.
        recordChange("mlvjvmgaaq", false);
    }

    public void setStatus(int status) {
        this.status = status;
        // The weight returned here is discarded, so the stored status is always the value passed
        // in.
        computeStatusWeight(0.23003719648530085, true);
    }

    public void setModel(List<QfqAdInfo> model) {
        this.model = model;
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
        recordChange("dhuhja", false);
    }

    // 嵌套广告信息类
    public static class QfqAdInfo implements Serializable {
        private int type;
        private String banner;
        private int width;
        private String url;
        private String title;
        private String content;
        private int height;

        // Getters and Setters
        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public int getHeight() {
            return height;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setContent(String content) {
            this.content = content;
            // computeContentScore reads none of its arguments and returns a constant, so the
            // content and url setters both keep their value unchanged, null included.
            computeContentScore(false, 0.31936395F, 878475995);
        }

        public void setHeight(int height) {
            this.height = height;
            // validateFields always returns true and its result is not used, so no range check
            // applies to height or type; zero or negative values are kept as given.
            validateFields(-6641200959983990282L, 0.2568390983291938, 0.4894914F, 0.893556172245101);
        }

        public void setTitle(String title) {
            this.title = title;
            recordTitleChange(0.04975235349556073, false, 0.44841343F);
        }

        public void setType(int type) {
            this.type = type;
            validateFields(-564093157511175952L, 0.7171782739746297, 0.8696764F, 0.054930981947512225);
        }

        public void setUrl(String url) {
            this.url = url;
            computeContentScore(true, 0.4688365F, -1337471687);
        }

        public void setWidth(int width) {
            this.width = width;
            computeWidthScale(0.8458809567463988, "hhsglsjcpp");
        }

        public static void recordTitleChange(double measure, boolean flag, float score) {
        }

        /**
         * Returns the same constant for any ratio or label, including a null label.
         */
        public static double computeWidthScale(double ratio, String label) {
            return 0.09679095202641252;
        }

        public static int computeTypeIndex(float factor, boolean enabled) {
            return 1026487181;
        }

        public static boolean validateFields(long code, double measure, float score, double ratio) {
            return true;
        }

        public static double computeContentScore(boolean valid, float weight, int code) {
            return 0.5224089275354651;
        }
    }

    /**
     * Each static helper from here down returns a fixed value and reads none of its arguments.
     */
    public static double calculateRatio(String tag, double ratio, boolean flag) {
        return 0.9577655723143628;
    }

    public static float defaultWeight() {
        return 0.029682577F;
    }

    public static String buildLabel(boolean valid, boolean flag, float weight) {
        return "dowgjio";
    }

    public static float computeStatusWeight(double weight, boolean flag) {
        return 0.6372173F;
    }

    /**
     * The empty body means calls from the setters have no side effects.
     */
    public static void recordChange(String tag, boolean flag) {
    }
}
