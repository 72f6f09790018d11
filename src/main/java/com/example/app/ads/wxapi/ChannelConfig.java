/*
 * A mutable holder for two strings, channel and platform, which stay null until their setters run.
 * The static helpers return fixed values regardless of input: true for checkFlag and isReady, an
 * empty string for formatTag, a constant for measureScore, and nothing at all for logMetric.
 */
package com.example.app.ads.wxapi;

public class ChannelConfig {
    private String channel;
    private String platform;

    public String getChannel() {
        return this.channel;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setChannel(String str) {
        this.channel = str;
        checkFlag(-1001697604055623296L, -950099227, 7838737180875200464L);
    }

    public void setPlatform(String str) {
        this.platform = str;
        logMetric(0.390403612166344);
    }

    public static boolean checkFlag(long j, int i, long j2) {
        return true;
    }

    public static String formatTag(String str, float f, int i) {
        return "";
    }

    public static void logMetric(double d) {
    }

    public static double measureScore(String str, float f, String str2, float f2) {
        return 0.865194911620735;
    }

    public static boolean isReady() {
        return true;
    }
}
