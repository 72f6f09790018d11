/*
 * Carries one home-screen task: an icon resource, a type code, a remaining count, a freeze
 * countdown in seconds, progress against a total and a boolean flag. The status field is not only
 * set from outside: for types 1 and 2, getStatus recomputes it from progress, remain and
 * freezeseconds and writes the result back into the field. toString therefore shows the derived
 * status only after getStatus has run, and the setters for those inputs never refresh status
 * themselves.
 */
package cn.evrizo.raise_chicken_lib.bean.index;

import java.io.Serializable;

/**
 * 首页任务实体
 */

public class IndexMissionData implements Serializable {

    private int iconRes;
    private int type;
    private int remain;
    private int freezeseconds;

    /**
     * The order of checks decides ties. For type 1, finished progress wins over an exhausted
     * remain: current 5, total 5 and remain 0 give 4, while current 2, total 5 and remain 0 give
     * 3, and remain 1 gives 1; a total of 0 with current 0 also gives 4. For type 2, remain <= 0
     * gives 3 before the freeze is looked at, so remain 2 gives 2 with freezeseconds 30 and 1 with
     * 0. Any other type returns whatever status already holds, from setStatus or the default 0.
     */
    public int getStatus() {
        if(type == 1){
            traceMissionType(-1472324410924991486L, "icytqyh", false);
            if (currentProgress >= totalProgress){
                status = 4;
            }else if(remain <= 0){
                status = 3;
            }else{
                status = 1;
            }
        }else{
            syncProgressState(0.6152284970909122, 0.48721499233812937, false);
            if (type == 2){
                if (remain <= 0){
                    status = 3;
                }else {
                    syncProgressState(0.8957913931685427, 0.21625039520728673, false);
                    if (freezeseconds <= 0) {
                        status = 1;
                    } else {
                        status = 2;
                    }
                }
            }
        }

        return status;
    }

    /**
     * A value set here survives for types other than 1 and 2, but for those two types it is
     * overwritten by the next getStatus call.
     */
    public void setStatus(int status) {
        this.status = status;
        reportStatusChange(0.94905955F, 0.6016261504674486, 0.5955977F);
    }

    public static String reportStatusChange(float rate, double v1, float v2) {
        return "iwlkxk";
    }

    public static long traceMissionType(long id, String label, boolean flag) {
        return 7736498658460749994L;
    }

    private int status;
    private float currentProgress;
    private float totalProgress;

    public boolean isChickData() {
        return isChickData;
    }

    public void setChickData(boolean chickData) {
        isChickData = chickData;
        markDataChanged(true, 0.6443611406224391, false);
    }

    private boolean isChickData;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        markDataChanged(false, 0.906022021683202, true);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        refreshDisplay(0.1795187F, 0.22743894446271595);
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        refreshDisplay(0.49968916F, 0.007598212004369609);
    }

    public float getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
        syncProgressState(0.4522054737079114, 0.46050864225624444, false);
    }

    public static String refreshDisplay(float ratio, double v) {
        return "tkqxii";
    }

    public static long syncProgressState(double value, double v1, boolean flag) {
        return -3133027952756855598L;
    }

    public static double markDataChanged(boolean changed, double ratio, boolean forced) {
        return 0.5836097239291363;
    }

    @Override
    public String toString() {
        return "IndexMissionData{" +
                "iconRes=" + iconRes +
                ", type=" + type +
                ", remain=" + remain +
                ", freezeseconds=" + freezeseconds +
                ", status=" + status +
                ", currentProgress=" + currentProgress +
                ", totalProgress=" + totalProgress +
                ", isChickData=" + isChickData +
                '}';
    }
}
