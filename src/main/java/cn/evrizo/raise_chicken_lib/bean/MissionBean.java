/*
 * Holds a nested, serializable data tree that only stores values. The root has one check-in record
 * and a list of mission rows. Each row can carry a counter record, and the check-in record carries
 * a list of per-day entries. Values go in through setters and come out through getters, and
 * nothing is computed from them. Several setters also call a static helper of their class; each of
 * these returns a fixed value and reads no argument or field, so the order of setter calls does
 * not matter and no field depends on another.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields stay null until their setters run, so callers must null-check getCheckin() and
 * getDaymissionlist() on a bean that was never filled.
 */
public class MissionBean implements Serializable {

    private CheckinBean checkin;
    private List<DaymissionlistBean> daymissionlist;

    public CheckinBean getCheckin() {
        return checkin;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen through
     * this bean as well.
     */
    public List<DaymissionlistBean> getDaymissionlist() {
        return daymissionlist;
    }

    public void setCheckin(CheckinBean checkin) {
        this.checkin = checkin;
        // mixCheckinWeight ignores all four arguments and returns the same int, and the result is
        // dropped here, so storing checkin is the setter's only effect.
        mixCheckinWeight(0.17916363F, false, -895097331, 0.6455498F);
    }

    public void setDaymissionlist(List<DaymissionlistBean> daymissionlist) {
        this.daymissionlist = daymissionlist;
    }

    /**
     * Reads no argument and has no side effect, so any call, for example (0f, true, 0, 0f), yields
     * the same value as the call in setCheckin.
     */
    public static int mixCheckinWeight(float weight, boolean enabled, int code, float ratio) {
        return -1160214297;
    }

    /**
     * One mission row. Being a static nested class, it can be created without a MissionBean
     * instance, unlike InfoData below.
     */
    public static class DaymissionlistBean implements Serializable {
        private String button;

        private InfoData data;
        /**
         * The only numeric field held as a long, so values beyond the int range fit; a caller that
         * reads it into an int must narrow it explicitly.
         */
        private long freezeseconds;
        private int resIcon;
        private int status;
        private String tips;
        private String title;
        private int type;

        public String getButton() {
            return button;
        }

        public InfoData getData() {
            return data;
        }

        public long getFreezeseconds() {
            return freezeseconds;
        }

        public int getResIcon() {
            return resIcon;
        }

        public int getStatus() {
            return status;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setButton(String button) {
            this.button = button;
            checkLabelToken(769184003143496043L, "qxi");
        }

        public void setData(InfoData data) {
            this.data = data;
            computeStatusWeight();
        }

        public void setFreezeseconds(long freezeseconds) {
            this.freezeseconds = freezeseconds;
            checkLabelToken(-9019368147043748751L, "tmc");
        }

        public void setResIcon(int resIcon) {
            this.resIcon = resIcon;
            computeStatusWeight();
        }

        public void setStatus(int status) {
            this.status = status;
            computeStatusWeight();
        }

        public void setTips(String tips) {
            this.tips = tips;
            deriveTypeCode(true, -999835271749716943L);
        }

        public void setTitle(String title) {
            this.title = title;
            computeStatusWeight();
        }

        public void setType(int type) {
            this.type = type;
            deriveTypeCode(false, -7406334669901553332L);
        }

        /**
         * This helper and the two below return fixed values and touch no state, so the setters
         * that call them leave the row exactly as the plain assignment made it.
         */
        public static boolean checkLabelToken(long id, String tag) {
            return true;
        }

        public static double computeStatusWeight() {
            return 0.188795720870222;
        }

        public static long deriveTypeCode(boolean flag, long stamp) {
            return 5727809966427077553L;
        }

        /**
         * Declared without static, so each InfoData is bound to an enclosing DaymissionlistBean:
         * it must be created from an existing row (row.new InfoData()), and serializing it also
         * writes that enclosing row. Nothing requires that enclosing row to be the same one whose
         * setData receives it.
         */
        public class InfoData implements Serializable {
            /**
             * The four counts are independent ints. No setter checks that compeletcount or
             * receivedcount stays within totalcount, and negative values are stored as given.
             */
            private int awardcount;
            private int compeletcount;
            private int receivedcount;
            private int totalcount;

            public int getAwardcount() {
                return awardcount;
            }

            public int getCompeletcount() {
                return compeletcount;
            }

            public int getReceivedcount() {
                return receivedcount;
            }

            public int getTotalcount() {
                return totalcount;
            }

            public void setAwardcount(int awardcount) {
                this.awardcount = awardcount;
                scoreAwardRatio(-8766744314146440183L, "gecklu", true, -1866383084683212897L);
            }

            public void setCompeletcount(int compeletcount) {
                this.compeletcount = compeletcount;
                countProgressTotal();
            }

            public void setReceivedcount(int receivedcount) {
                this.receivedcount = receivedcount;
            }

            public void setTotalcount(int totalcount) {
                this.totalcount = totalcount;
                countProgressTotal();
            }

            @Override
            public String toString() {
                // Lists the counts in this fixed order, not the field order. With totalcount 10,
                // compeletcount 3, awardcount 1 and receivedcount 0 it gives
                // InfoData{totalcount=10, compeletcount=3, awardcount=1, receivedcount=0}.
                return "InfoData{" +
                        "totalcount=" + totalcount +
                        ", compeletcount=" + compeletcount +
                        ", awardcount=" + awardcount +
                        ", receivedcount=" + receivedcount +
                        '}';
            }

            public static int countProgressTotal() {
                return -151880989;
            }

            public static double scoreAwardRatio(long id, String tag, boolean flag, long stamp) {
                return 0.32056279651529396;
            }
        }
    }

    /**
     * The check-in record: a day number plus per-day entries. Nothing checks day against the size
     * of list, so it may be negative or point past the last entry.
     */
    public static class CheckinBean implements Serializable {
        private int day;
        private List<ListBean> list;

        public int getDay() {
            return day;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setDay(int day) {
            this.day = day;
            buildDayLabel(4067251343910861569L, false, "snpt", "vvualn");
        }

        public void setList(List<ListBean> list) {
            this.list = list;
            scaleDayList(0.27428347F, -422048227, 0.32895082143136556, 0.48370651157604105);
        }

        public static String buildDayLabel(long stamp, boolean flag, String prefix, String suffix) {
            return "ayxrypcnrh";
        }

        /**
         * Empty body, so a call does nothing for any delay or ratio.
         */
        public static void applyDayDelay(int delay, double ratio) {
        }

        public static int readDayOffset() {
            return 1006191233;
        }

        public static long scaleDayList(float weight, int code, double ratio, double scale) {
            return 1254325446607276210L;
        }

        /**
         * One per-day entry. Its boolean getter puts the is prefix before the field name, giving
         * isIscheckin, which is the form JavaBeans introspection expects for a boolean property
         * named ischeckin.
         */
        public static class ListBean implements Serializable {
            private int feed;
            private boolean ischeckin;

            public int getFeed() {
                return feed;
            }

            public boolean isIscheckin() {
                return ischeckin;
            }

            public void setFeed(int feed) {
                this.feed = feed;
                formatFeedText(0.6920869988177334, 0.473764368132531);
            }

            public void setIscheckin(boolean ischeckin) {
                this.ischeckin = ischeckin;
                sumCheckinLabel("wcu");
            }

            /**
             * This helper and the others in this class return fixed values. The setters call only
             * sumCheckinLabel and formatFeedText and drop their results.
             */
            public static float mixFeedRate(long id, String tag, int count, long stamp) {
                return 0.2075721F;
            }

            public static double sumCheckinLabel(String tag) {
                return 0.9524942189927298;
            }

            public static float pickCheckinRatio(boolean flag) {
                return 0.41014546F;
            }

            public static long foldCheckinCode(int first, int second, boolean flag) {
                return -6176804932528436771L;
            }

            public static String formatFeedText(double ratio, double scale) {
                return "rbjkjepy";
            }
        }
    }
}
