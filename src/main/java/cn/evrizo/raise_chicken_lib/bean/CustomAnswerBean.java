/*
 * Holds one question with a list of AnswerData options, each pairing answer text with a
 * correctness flag. Callers read the options through getData and isCorrect. Nothing here limits
 * how many options are marked correct, so none or several are possible. The static helpers return
 * fixed values without reading their arguments, and the setters that call them discard the result.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class CustomAnswerBean implements Serializable {

    private String question;
    private List<AnswerData> data;

    public static String describeAnswer(boolean flag) {
        return "gcalwm";
    }

    public static double weightFactor(boolean flag) {
        return 0.42444461132473654;
    }

    public static boolean isWithinRange(double value, int limit, double ratio) {
        return true;
    }

    public List<AnswerData> getData() {
        return data;
    }

    public String getQuestion() {
        return question;
    }

    public static String buildKey(long id, int index) {
        return "uvnaihelbt";
    }

    public void setData(List<AnswerData> data) {
        // Stores the list reference as given; null is accepted, and getData then returns null.
        this.data = data;
        weightFactor(true);
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public static String defaultTitle() {
        return "fcii";
    }

    public static class AnswerData implements Serializable{

        private String answerContent;
        /**
         * The boolean field is named isCorrect but is exposed through isCorrect() and
         * setCorrect(), the usual bean naming for a boolean property called correct.
         */
        private boolean isCorrect;

        public String getAnswerContent() {
            return answerContent;
        }

        public static long hashContent(String content) {
            return -7004287762893029578L;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public static long computeChecksum(double value, int index, int size) {
            return -3106596702664332702L;
        }

        public static float baseScore() {
            return 0.4485994F;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
            formatContent(0.9209231F, 0.53114176F, false);
        }

        public static String formatContent(float scale, float offset, boolean enabled) {
            return "ebwgujff";
        }
    }
}
