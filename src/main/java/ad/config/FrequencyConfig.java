/*
 * Wraps a NormalModel of five integer counters, named due, interval, slide, times and turn, as the
 * model of a BaseResponse. Both the wrapper and the model are read and written through plain
 * accessors.
 */
package ad.config;

import org.json.JSONObject;

public class FrequencyConfig extends BaseResponse {
    private NormalModel model;

    public NormalModel getModel() {
        return model;
    }

    public void setModel(NormalModel model) {
        this.model = model;
    }

    /**
     * This is an inner, non-static class, so each NormalModel holds a reference to a
     * FrequencyConfig. It must be created through one, as in config.new NormalModel(). All five
     * counters start at 0.
     */
    public class NormalModel {
        private int due, interval, slide, times, turn;

        public int getDue() {
            return due;
        }

        public int getInterval() {
            return interval;
        }

        public int getSlide() {
            return slide;
        }

        public int getTimes() {
            return times;
        }

        public int getTurn() {
            return turn;
        }

        public void setDue(int due) {
            this.due = due;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setSlide(int slide) {
            this.slide = slide;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTurn(int turn) {
            this.turn = turn;
        }
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }
}
