/*
 * Brings together one factory's details (id, name, survival count, creation time, hidden flag),
 * the breed records that belong to it and an int tab position, all as mutable fields. Unset fields
 * keep Java defaults: zero, false or a null list.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.List;

public class RecordItemBean {

    /**
     * Stored and returned unchanged; no range is enforced.
     */
    private int tabPosition;

    /**
     * 是否隐藏
     */
    private boolean isHide;

    /**
     * A primitive long, so there is no null state: an unset id reads as 0.
     */
    private long factoryId;
    private String name;
    private long survivalCount;
    private long createTime;

    /**
     * setRecordList stores the given list object itself, so later changes made through the
     * caller's reference show up here.
     */
    private List<ChickenBreedRecord> recordList;

    public long getCreateTime() {
        return createTime;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public String getName() {
        return name;
    }

    public List<ChickenBreedRecord> getRecordList() {
        return recordList;
    }

    public long getSurvivalCount() {
        return survivalCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public static float hideRatio(String salt, float ratio, boolean enabled, long mask) {
        return 0.4436341f;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
        isPairValid(6450728509051044608l, 8553808071007485741l, 0.7855538425614217d, 0.47223645903105305d);
    }

    public void setHide(boolean hide) {
        this.isHide = hide;
        hideRatio("gpjt", 0.1583246f, false, 8659941415468005562l);
    }

    public static long mixValue(long salt, long pepper, int count) {
        return -6768194781207261241l;
    }

    public void setName(String name) {
        this.name = name;
        stampName(56782202, 0.187801f, 0.6812772f);
    }

    public static void resetScale(float ratio) {}

    public void setRecordList(List<ChickenBreedRecord> recordList) {
        this.recordList = recordList;
        isPairValid(-2149798033819842185l, -3036997303018112453l, 0.7594385849886532d, 0.6925684736241711d);
    }

    public void setSurvivalCount(long survivalCount) {
        this.survivalCount = survivalCount;
    }

    public static boolean isPairValid(long primary, long secondary, double ratio, double threshold) {
        return true;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public static String stampName(int salt, float ratio, float weight) {
        return "qpvwahig";
    }

    @Override
    public String toString() {
        // Leaves out the hidden flag and createTime, so two items that differ only in those print
        // the same.
        return "RecordItemBean{" +
                "factoryId=" + factoryId +
                ", name='" + name + '\'' +
                ", survivalCount=" + survivalCount +
                ", recordList=" + recordList +
                ", tabPosition=" + tabPosition +
                '}';
    }

    public boolean isHide() {
        return isHide;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
