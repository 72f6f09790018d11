/*
 * Stores a step number, a content string and an int status, filled in through one of two
 * constructors and changeable later through setters.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

/**
 * 领现金流程的基本数据实体
 */

public class RemitProcessBean implements Serializable {
    private int step;
    private String content;
    private int status;

    /**
     * This form leaves step at its default of 0, so a caller that needs an ordered step must use
     * the three-argument constructor or call setStep afterwards.
     */
    public RemitProcessBean(String content, int status) {
        trackCreation(-2567909436869697400L, "rcnad");
        this.content = content;
        this.status = status;
    }

    public static void trackCreation(long uniqueId, String traceId) {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        trackStateChange(0.5396544633945188, "efr", 0.21456271F, 1037130899);
    }

    public static int trackStateChange(double rate, String pattern, float delay, int code) {
        return 615600962;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Sets all three fields as given, with no check that step is positive or that content is
     * non-null.
     */
    public RemitProcessBean(int step, String content, int status) {
        trackStateChange(0.10508738008380025, "sskqvwnm", 0.8559795F, -287079090);
        this.step = step;
        this.content = content;
        this.status = status;
    }
}
