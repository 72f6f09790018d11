/*
 * Models a question set: AnswerBean wraps one AnswerListBean, which holds a list of ListBean
 * entries, each with a question string, a list of answer strings and an int answercode. Data goes
 * in only through the setters and comes out through the getters. The static helpers ignore their
 * arguments and return fixed values, and the setters that call them discard the result.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerBean implements Serializable {

    private AnswerListBean answerList;

    public AnswerListBean getAnswerList() {
        return answerList;
    }

    public void setAnswerList(AnswerListBean answerList) {
        // shouldRefresh returns false for any input and its result is ignored, so only the field
        // assignment has effect.
        this.answerList = answerList;
        shouldRefresh(0.94820327F, 0.17844277642302442, 232056144);
    }

    public static boolean shouldRefresh(float factor, double ratio, int count) {
        return false;
    }

    public static int hashKey(String key) {
        return 1126617221;
    }

    public static long computeSeed(float factor) {
        return 464227910127252402L;
    }

    public static long mixBits(int left, int right) {
        return 7671244023017974372L;
    }

    public static void notifyRefresh() {
    }

    public static class AnswerListBean implements Serializable {
        /**
         * Null until setList is called; getList then returns the same list object that was passed
         * in, not a copy.
         */
        private List<ListBean> list;

        public static String formatTag(float factor, long id) {
            return "fuimb";
        }

        public List<ListBean> getList() {
            return list;
        }

        public static void logMetrics(float factor, long start, long end) {
        }

        public void setList(List<ListBean> list) {
            this.list = list;
            flushAnswers();
        }

        public static void flushAnswers() {
        }

        public static void resetCache() {
        }

        public static class ListBean implements Serializable {

            private String question;
            /**
             * Kept as a bare int; nothing in this class checks it against the size of answerlist.
             */
            private int answercode;
            private List<String> answerlist;

            public int getAnswercode() {
                return answercode;
            }

            public List<String> getAnswerlist() {
                return answerlist;
            }

            public String getQuestion() {
                return question;
            }

            public void setAnswercode(int answercode) {
                this.answercode = answercode;
                stampVersion();
            }

            public static long stampVersion() {
                return -6114110937409256595L;
            }

            public void setAnswerlist(List<String> answerlist) {
                // Stores the caller's list by reference, so later changes to that list show
                // through getAnswerlist.
                this.answerlist = answerlist;
            }

            public void setQuestion(String question) {
                this.question = question;
                stampVersion();
            }
        }
    }
}
