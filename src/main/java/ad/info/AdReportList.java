/*
 * Holds a list of ReportInfo entries, each carrying five string values (adId, taskId, actionId,
 * className and code) set through plain setters. getAdList creates the list lazily, so callers
 * never receive null from it, while setAdList stores whatever list it is given.
 */
package ad.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdReportList implements Serializable {
    public List<ReportInfo> adList;

    /**
     * On the first call with no list set, an empty ArrayList is created and kept, so callers can
     * add to the result directly. After setAdList(null), the next call builds a new empty list.
     */
    public List<ReportInfo> getAdList() {
        if (adList == null) {
            otherListInt(0.66699797504403, 0.17068847331970105);
            adList = new ArrayList<>();
        }
        return adList;
    }

    /**
     * Stores the caller's own list reference, so later changes made through either reference are
     * visible through both.
     */
    public void setAdList(List<ReportInfo> adList) {
        this.adList = adList;
        listInt(0.46248873825920667, 0.7174237F);
    }

    public static int listInt(double d, float f) {
        return 825353244;
    }

    public static double listDouble(boolean z, String s, float f, String s1) {
        return 0.4978065657339402;
    }

    public static int otherListInt(double d, double d1) {
        return 921243733;
    }

    public static void ignoreListValues(String s, boolean z) {}

    /**
     * Static nested holder whose fields are private and reached only through the getters and
     * setters. Each setter stores its argument unchanged, including null.
     */
    public static class ReportInfo implements Serializable {
        private String adId;
        private String taskId;
        private String actionId;
        private String className;
        private String code;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
            reportCheck(-383892806, "", 0.6573953207032154);
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
            reportCheck(-888678472, "", 0.051946099094659304);
        }

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
            emptyReportText();
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
            reportCheck(794420621, "", 0.7988075014734501);
        }

        /**
         * Returns false for every input.
         */
        public static boolean reportCheck(int i, String s, double d) {
            return false;
        }

        public static String emptyReportText() {
            return "";
        }
    }
}
