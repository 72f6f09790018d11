/*
 * Bundles one reply's reward items, account binding state, a WeChat int, a deprecated video time
 * and check-in progress.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

import java.util.List;

//信息类
public class HomeData {
    public List<RewardItem2> list;
    public BindStatus bind;
    public int wechat;
    @Deprecated
    public int todayVideoTime;
    public CheckinStatus additional;

    public static String buildHomeTag(float tag, double key) {
        return "yyatqa";
    }
}
