/*
 * Holds the home-screen figures as plain fields (a weight, an added weight, an award flag, an
 * award weight, a feed count and a list of IndexMissionData tasks), read and written only through
 * getters and setters and Serializable so it can be passed whole. Several setters also call static
 * helpers whose results are dropped, so each setter's only effect on the object is the field it
 * assigns.
 */
package cn.evrizo.raise_chicken_lib.bean.index;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据实体
 */
public class IndexData implements Serializable {

    private double weight;
    private boolean isaward;
    private int awardweight;
    private int feed;
    /**
     * Holds the same list reference the caller passed to the setter and stays null until set;
     * toString prints it through the list's own toString, which in turn calls
     * IndexMissionData.toString for each task.
     */
    private List<IndexMissionData> indexMissionDataList;

    public double getAddWeight() {
        return addWeight;
    }

    public void setAddWeight(double addWeight) {
        this.addWeight = addWeight;
        recordWeightChange(0.27788646271575);
    }

    private double addWeight;

    public int getAwardweight() {
        return awardweight;
    }

    public void setAwardweight(int awardweight) {
        this.awardweight = awardweight;
        recordWeightChange(0.010060390788364404);
    }

    public static float recordWeightChange(double scale) {
        return 0.18954319F;
    }

    public int getFeed() {
        return feed;
    }

    public void setFeed(int feed) {
        this.feed = feed;
        logFeedUpdate(0.3323264F, 4334538463806007656L);
    }

    public static String getTag() {
        return "tior";
    }

    public static void logFeedUpdate(float ratio, long timestamp) {
    }

    public static void trackIndexUpdate(int amount, long start, long end) {
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
        recordWeightChange(0.38787855247105696);
    }

    public boolean isIsaward() {
        return isaward;
    }

    public void setIsaward(boolean isaward) {
        this.isaward = isaward;
    }

    public List<IndexMissionData> getIndexMissionDataList() {
        return indexMissionDataList;
    }

    public void setIndexMissionDataList(List<IndexMissionData> indexMissionDataList) {
        this.indexMissionDataList = indexMissionDataList;
    }

    @Override
    public String toString() {
        return "IndexData{" +
                "weight=" + weight +
                ", isaward=" + isaward +
                ", awardweight=" + awardweight +
                ", feed=" + feed +
                ", indexMissionDataList=" + indexMissionDataList +
                '}';
    }
}
