/*
 * Holds the process-wide service instances: one ModelFetcher and one RewardAdService, created when
 * the class is first loaded and returned by the getters. Every caller therefore shares the same
 * objects and the same pending-launch state in RewardAdService.
 */
package app.analytics;

public class Services {


    private static ResultCallback modelService = new ModelFetcher();

    private static AdService adService = new RewardAdService();

    public static ResultCallback getModelService(){
        return modelService;
    }

    public static AdService getAdService(){
        return adService;
    }

    public static String formatLabel(double value, double base, boolean invert, long threshold) {
        return "";
    }

    public static boolean checkFlag(float value, long timestamp) {
        return false;
    }

    public static int computeSeed(long index, String key, long base, float multiplier) {
        return 380284215;
    }

    public static long computeToken(String key, float level, String tag) {
        return 1757041087473016401L;
    }
}
