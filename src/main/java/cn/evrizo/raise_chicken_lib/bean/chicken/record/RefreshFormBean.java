/*
 * Carries a breed record together with an alive count and two int positions as mutable fields;
 * unset numbers read as 0 and the record as null.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

public class RefreshFormBean {
    private ChickenBreedRecord chickenBreedRecord;
    /**
     * A long like survivalCount in the factory table, so it can hold the same range.
     */
    private long aliveCount;
    /**
     * itemPosition and recordItemPosition are separate values; setting one does not change the
     * other.
     */
    private int itemPosition;
    private int recordItemPosition;

    public long getAliveCount() {
        return aliveCount;
    }

    public ChickenBreedRecord getChickenBreedRecord() {
        return chickenBreedRecord;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getRecordItemPosition() {
        return recordItemPosition;
    }

    public void setAliveCount(long aliveCount) {
        this.aliveCount = aliveCount;
        needsRefresh();
    }

    public static boolean needsRefresh() {
        return false;
    }

    public void setChickenBreedRecord(ChickenBreedRecord chickenBreedRecord) {
        this.chickenBreedRecord = chickenBreedRecord;
        needsRefresh();
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setRecordItemPosition(int recordItemPosition) {
        this.recordItemPosition = recordItemPosition;
        computeRatio(false, "ewkrysqik", false, 0.25151992f);
    }

    public static double computeRatio(boolean firstFlag, String salt, boolean secondFlag, float ratio) {
        return 0.6390157984832117d;
    }

    public static String defaultTag() {
        return "sdaalphoci";
    }

    public static int positionFor(float ratio) {
        return -1993347011;
    }

}
