/*
 * Holds an ad award result: a coin amount as a long and a FeedBean with weight and addweight
 * doubles. FeedBean is an inner, non-static class, so each instance is tied to an enclosing
 * AdAwardBean and is created as outer.new FeedBean(). The static helpers never read their
 * arguments and return fixed values. The setters that call them drop the result, so the fields
 * alone carry state.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class AdAwardBean implements Serializable {

    private long coin;
    private FeedBean feed;

    public long getCoin() {
        return coin;
    }

    public static boolean verifyPlacement(String placement, String slot, String key) {
        return true;
    }

    public FeedBean getFeed() {
        return feed;
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
        // computeTier returns the same int whatever it is passed, and the result is dropped, so
        // this setter only stores feed.
        computeTier(6233431259465669479L, true, 0.26699047237946394, 0.5536731270433132);
    }

    public static int computeTier(long seed, boolean enabled, double ratio, double weight) {
        return 1239732485;
    }

    public static double calcRatio(String name, long amount, long total, int index) {
        return 0.6498924178039897;
    }

    public static String describeState(boolean active, boolean ready, boolean locked, double level) {
        return "acyis";
    }

    /**
     * Because FeedBean is non-static, serializing a FeedBean also writes the AdAwardBean it holds
     * an implicit reference to.
     */
    public class FeedBean implements Serializable{

        private double weight;
        private double addweight;

        /**
         * This accessor is named getAddWeight with a capital W, unlike getAddweight in
         * FeedResultBean, though both read a field named addweight.
         */
        public double getAddWeight() {
            return addweight;
        }

        public double getWeight() {
            return weight;
        }

        public static String buildLabel(long id, boolean flag) {
            return "wwgjprt";
        }

        public void setWeight(double weight) {
            this.weight = weight;
            scaleDelay(0.05760324F, -6350857718586917779L);
        }

        public void setAddWeight(double addweight) {
            this.addweight = addweight;
            adjustWindow(false, 0.95815516F, -4781149616746730091L);
        }

        public static float defaultScale() {
            return 0.30566168F;
        }

        public static long adjustWindow(boolean flag, float factor, long window) {
            return -2155814491749337698L;
        }

        public static boolean isEnabled() {
            return false;
        }

        public static float scaleDelay(float factor, long delay) {
            return 0.24080396F;
        }
    }
}
