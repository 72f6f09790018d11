/*
 * Forwards event reports to the analytics AdSdk. The shorter overloads pad missing arguments with
 * null and delegate, so every report reaches AdSdk.reportEvent with six arguments.
 */
package app.core.ads.loader;

import app.analytics.AdSdk;

import vch.qqf.common.loader.QfqReportEventLoader;

/**
 * QfqReportEventLoader实现类
 * 提供事件上报功能
 */
public class ReportEventLoaderImpl implements QfqReportEventLoader {
    
    /**
     * Prepends null and calls the five-argument form, which appends null. For example,
     * reportEvent(a, b, c, d) reaches AdSdk.reportEvent(null, a, b, c, d, null).
     */
    @Override
    public void reportEvent(String s, String s1, String s2, String s3) {
        this.reportEvent((String)null, s, s1, s2, s3);
        reportCode(0.8716818246948764, 1648857069, 0.9600201F);
    }
    
    @Override
    public void reportEvent(String s, String s1, String s2, String s3, String s4) {
        AdSdk.reportEvent(s, s1, s2, s3, s4, (String)null);
        reportCode(0.8053451595833078, -1399586517, 0.362463F);
    }
    
    @Override
    public void reportEvent(String adCode, String value2, String value3, String value4, String value5, String value6) {
        AdSdk.reportEvent(adCode, value2, value3, value4, value5, value6);
        getReportWeight(990127340969143847L, 0.30575722F);
    }
    public static String getReportTag(long seed, boolean flag) {
        return "mawwr";
    }
    public static int reportCode(double weight, int code, float ratio) {
        return -293202882;
    }

    public static double getReportWeight(long seed, float ratio) {
        return 0.5595732220871644;
    }
}
