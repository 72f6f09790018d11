/*
 * Holds the single current IndexData and mutates it in place: feed count, pending weight gain, and
 * per-type mission counters with remaining uses and freeze time. Every accessor tolerates a null
 * IndexData by returning 0 or false or doing nothing. Changes the UI reacts to are pushed through
 * the public MutableLiveData fields, such as feedLiveData on feed additions and isFrozen and
 * missionIndex when a mission is consumed; setValue means those calls belong on the main thread.
 */
package chicken.presenter;

import androidx.lifecycle.MutableLiveData;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

/**
 * 饲养数据状态仓库。
 * <p>
 * 维护当前的 IndexData，并通过 LiveData 通知 UI 侧。
 */
public class IndexViewModel {

    /**
     * Replaced wholesale by setIndexData; the other methods read or modify this object directly.
     */
    private IndexData indexData;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isCompleted = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isVisible = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isFrozen = new MutableLiveData<>(false);
    /**
     * List position of the last mission whose remaining count reached zero; -1 until one does.
     */
    public MutableLiveData<Integer> missionIndex = new MutableLiveData<>(-1);
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);
    public MutableLiveData<Integer> feedLiveData = new MutableLiveData<>(-1);
    public MutableLiveData<Boolean> isDialogShowing = new MutableLiveData<>(false);

    /**
     * INSTANCE is created when InstanceHolder is first initialized, which the JVM does once, on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        private static final IndexViewModel INSTANCE = new IndexViewModel();

        private InstanceHolder() {
        }

        public static IndexViewModel getInstance() {
            return INSTANCE;
        }
    }

    public static final IndexViewModel getInstance() {
        return IndexViewModel.InstanceHolder.getInstance();
    }

    public IndexData getIndexData() {
        return this.indexData;
    }

    public boolean isMissionComplete() {
        if (indexData == null || indexData.getIndexMissionDataList() == null || indexData.getIndexMissionDataList().isEmpty()) {
            return false;
        }
        // Only the first type-1 mission decides; e.g. progress 3 of 5 gives false even if a later
        // type-1 entry is complete.
        for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
            if (missionData.getType() == 1) {
                return missionData.getCurrentProgress() >= missionData.getTotalProgress();
            }
        }
        return false;
    }

    /**
     * Read-and-clear: a pending 2.5 is returned once and reset to 0, so a second call returns 0
     * until setAddWeight stores more.
     */
    public double takeAddWeight() {
        double addWeight = 0D;
        if (indexData != null) {
            addWeight = indexData.getAddWeight();
            indexData.setAddWeight(0);
        }
        String message = "addWeight--->" + addWeight;
        return addWeight;
    }

    public void resetFeed(){
        if(indexData != null){
            indexData.setFeed(0);
        }
    }

    public int getFeed() {
        if(indexData != null){
            return indexData.getFeed();
        }
        return 0;
    }

    public void setIndexData(IndexData indexData) {
        this.indexData = indexData;
    }

    public void setAddWeight(double weight) {
        if (indexData != null) {
            indexData.setAddWeight(weight);
        }
    }

    /**
     * feedLiveData receives the delta, not the total: with feed 3, addFeed(2, true) stores 5 and
     * posts 2, and the post happens even when indexData is null.
     */
    public void addFeed(int num, boolean updateLiveData) {
        if (indexData != null) {
            indexData.setFeed(indexData.getFeed() + num);
        }
        if (updateLiveData) {
            feedLiveData.setValue(num);
        }
    }

    /**
     * Only the first mission of the given type is decremented, and its remaining count may go
     * below zero.
     */
    public void consumeMission(int type) {
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                IndexMissionData missionData = indexData.getIndexMissionDataList().get(i);
                if (missionData.getType() == type) {
                    String remainText = "当前剩余次数:" + missionData.getRemain();
                    missionData.setRemain(missionData.getRemain() - 1);
                    String newRemainText = "" + missionData.getRemain();
                    // A type-2 mission with uses left freezes for 600 seconds and raises isFrozen;
                    // the last use clears it. E.g. remain 2 becomes 1 with freeze 600, then 1
                    // becomes 0 with freeze 0.
                    if (type == 2) {
                        if (missionData.getRemain() > 0) {
                            missionData.setFreezeseconds(60 * 10);
                            isFrozen.setValue(true);
                        } else {
                            missionData.setFreezeseconds(0);
                        }
                    }
                    // Posts the list position, not the type, once the count reaches zero or less.
                    if (missionData.getRemain() <= 0) {
                        missionIndex.setValue(i);
                    }
                    break;
                }
            }

        }
    }

    /**
     * Returns 0 both for missing data and for an exhausted mission, so callers cannot tell them
     * apart.
     */
    public int getRemainByType(int type) {
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
                if (missionData.getType() == type) {
                    return missionData.getRemain();
                }
            }
        }
        return 0;
    }

    public void setFeed(int feed) {
        if (indexData != null) {
            indexData.setFeed(feed);
        }

    }


    public void setWeight(double weight) {
        if (indexData != null) {
            indexData.setWeight(weight);
        }
    }


    /**
     * As with getRemainByType, 0 covers missing data, an unknown type and a mission that is not
     * frozen.
     */
    public int getFreezeSeconds(int type) {
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
                if (missionData.getType() == type) {
                    return missionData.getFreezeseconds();
                }
            }
        }
        return 0;
    }
}
