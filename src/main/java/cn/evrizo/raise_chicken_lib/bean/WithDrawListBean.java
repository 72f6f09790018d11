/*
 * Holds a nested, serializable data tree that does nothing beyond storing and returning values.
 * The root has a bind record, a member record, an additional record, an int first and a list of
 * rows. Each row carries a text, numeric fields, a flag record and a two-boolean support record.
 * The additional record holds an answer record and a per-item record shaped like a row but built
 * from separate types. Setters assign their field and sometimes call a static helper of their
 * class; each helper returns a fixed value or does nothing and reads no field, so setter order has
 * no effect and no field is derived from another.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Object fields stay null and first stays 0 until set, so an unset first cannot be told apart from
 * one explicitly set to 0.
 */
public class WithDrawListBean implements Serializable {

    private AdditionalBean additional;
    private BindBean bind;
    private int first;
    private List<ListBean> list;
    private MemberinfomationBean memberinfomation;

    public AdditionalBean getAdditional() {
        return additional;
    }

    public BindBean getBind() {
        return bind;
    }

    public int getFirst() {
        return first;
    }

    /**
     * Returns the stored list reference itself, so a caller's edits to it affect this bean; it is
     * null until setList runs.
     */
    public List<ListBean> getList() {
        return list;
    }

    public MemberinfomationBean getMemberinfomation() {
        return memberinfomation;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
    }

    public void setBind(BindBean bind) {
        this.bind = bind;
        bindWithdrawWeight();
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
        // logWithdrawEvent has an empty body, so this call and the one in setMemberinfomation
        // change nothing; storing the reference is the whole effect.
        logWithdrawEvent("hnpnj");
    }

    public void setMemberinfomation(MemberinfomationBean memberinfomation) {
        this.memberinfomation = memberinfomation;
        logWithdrawEvent("jqsdvuun");
    }

    /**
     * estimateWithdrawRate, encodeWithdrawKey and measureWithdrawSize ignore their arguments and
     * return fixed values. The setters here call only bindWithdrawWeight and logWithdrawEvent.
     */
    public static double estimateWithdrawRate(int count, int total, String tag) {
        return 0.6277434375000652;
    }

    public static void logWithdrawEvent(String tag) {
    }

    public static float bindWithdrawWeight() {
        return 0.50728655F;
    }

    public static long encodeWithdrawKey(boolean flag, String tag, int code) {
        return -4270465251916696148L;
    }

    public static int measureWithdrawSize(String tag) {
        return 1401658071;
    }

    /**
     * One row of the root list. Its additional field is AdditionalBeanX, a type distinct from the
     * root's AdditionalBean, and its drawtypesupport is this class's own DrawtypesupportBean.
     * Objects from PerWithDrawBean therefore cannot be assigned here and would have to be copied
     * field by field.
     */
    public static class ListBean implements Serializable {
        private AdditionalBeanX additional;
        private int coin;
        private DrawtypesupportBean drawtypesupport;
        /**
         * coin, locked and remain are independent ints; nothing ties remain to coin or locked, and
         * negative values are accepted.
         */
        private int locked;
        private int remain;
        private String text;

        public AdditionalBeanX getAdditional() {
            return additional;
        }

        public int getCoin() {
            return coin;
        }

        public DrawtypesupportBean getDrawtypesupport() {
            return drawtypesupport;
        }

        public int getLocked() {
            return locked;
        }

        public int getRemain() {
            return remain;
        }

        public String getText() {
            return text;
        }

        public void setAdditional(AdditionalBeanX additional) {
            this.additional = additional;
            checkRowDirty();
        }

        public void setCoin(int coin) {
            this.coin = coin;
            checkRowDirty();
        }

        public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
            this.drawtypesupport = drawtypesupport;
            checkRowDirty();
        }

        public void setLocked(int locked) {
            this.locked = locked;
            checkRowDirty();
        }

        /**
         * The only setter in this row without a helper call. Because checkRowDirty has no effect,
         * it still behaves like the other setters.
         */
        public void setRemain(int remain) {
            this.remain = remain;
        }

        public void setText(String text) {
            this.text = text;
            checkRowDirty();
        }

        /**
         * Always returns true and keeps no dirty state, so calling it after each assignment
         * records nothing about which fields changed.
         */
        public static boolean checkRowDirty() {
            return true;
        }

        /**
         * Two independent booleans, both false until set; setting one never changes the other.
         */
        public static class DrawtypesupportBean implements Serializable {
            private boolean weixin;
            private boolean zhifubao;

            public boolean isWeixin() {
                return weixin;
            }

            public boolean isZhifubao() {
                return zhifubao;
            }

            public void setWeixin(boolean weixin) {
                this.weixin = weixin;
                scalePayWeight(4204504296736023560L, "fprbdodyu");
            }

            public void setZhifubao(boolean zhifubao) {
                this.zhifubao = zhifubao;
            }

            /**
             * notifyPayChannel has an empty body, and isPayEnabled and matchPayRule return false
             * whatever is stored, so none of them reflects weixin or zhifubao.
             */
            public static void notifyPayChannel(float weight, int code, String tag, long stamp) {
            }

            public static float scalePayWeight(long id, String tag) {
                return 0.54851633F;
            }

            public static boolean isPayEnabled() {
                return false;
            }

            public static float hashPayTag(String tag, boolean flag, String suffix) {
                return 0.93895906F;
            }

            public static boolean matchPayRule(double ratio, double scale, long stamp) {
                return false;
            }
        }

        /**
         * Holds a single string flag, and any string, including null or empty, is stored as given.
         */
        public static class AdditionalBeanX implements Serializable {
            private String flag;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
                rankFlagCode(false);
            }

            /**
             * These helpers ignore their arguments and return fixed values; only rankFlagCode is
             * called, from setFlag.
             */
            public static String labelFlagText(int first, int second, long stamp) {
                return "tipkrpl";
            }

            public static int rankFlagCode(boolean flag) {
                return 274791274;
            }

            public static float readFlagScore() {
                return 0.12313688F;
            }

            public static boolean checkFlagState(int code, boolean flag, double ratio, String tag) {
                return false;
            }

            public static long pickFlagSeed(float weight, int code, double ratio, int second) {
                return -1649200591342946480L;
            }
        }
    }

    /**
     * The root's additional record. All its fields are independent: awardweight is an int while
     * weight is a double, and no code converts one into the other or checks either range.
     */
    public static class AdditionalBean implements Serializable {
        private AnswerBean answer;
        private int awardweight;
        private int coin;
        private int feed;
        private boolean isaward;
        private boolean isnewmember;
        private PerWithDrawBean perwithdraw;
        private double weight;

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getCoin() {
            return coin;
        }

        public int getFeed() {
            return feed;
        }

        public PerWithDrawBean getPerwithdraw() {
            return perwithdraw;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * The boolean getters put the is prefix before the field name (isIsaward, isIsnewmember),
         * the JavaBeans form for boolean properties named isaward and isnewmember.
         */
        public boolean isIsaward() {
            return isaward;
        }

        public boolean isIsnewmember() {
            return isnewmember;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
            // formatAwardLabel returns the same string for any ratio, so the different ratios
            // passed by these setters make no difference to the outcome.
            formatAwardLabel(0.7754851170386489);
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
            formatAwardLabel(0.31697285193280345);
        }

        public void setCoin(int coin) {
            this.coin = coin;
            formatAwardLabel(0.2450119666834818);
        }

        public void setFeed(int feed) {
            this.feed = feed;
            formatAwardLabel(0.9633348564780505);
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
        }

        public void setIsnewmember(boolean isnewmember) {
            this.isnewmember = isnewmember;
            formatAwardLabel(0.19137592008000082);
        }

        public void setPerwithdraw(PerWithDrawBean perwithdraw) {
            this.perwithdraw = perwithdraw;
            confirmAwardState(2091050483164197683L, "uyeugyab");
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public static boolean confirmAwardState(long id, String tag) {
            return true;
        }

        public static float scaleAwardRate(float weight) {
            return 0.9565984F;
        }

        public static String formatAwardLabel(double ratio) {
            return "oapgc";
        }

        /**
         * Has the same shape as a row of the root list but is declared separately. Its text is
         * typed as Object rather than String, and it uses its own nested support and additional
         * types.
         */
        public static class PerWithDrawBean implements Serializable {
            private PerAdditionalBean additional;
            private int coin;
            private DrawtypesupportBean drawtypesupport;
            private int locked;
            private int remain;
            /**
             * Accepts any object, a String or not, so callers of getText must check the runtime
             * type before casting.
             */
            private Object text;

            public PerAdditionalBean getAdditional() {
                return additional;
            }

            public int getCoin() {
                return coin;
            }

            public DrawtypesupportBean getDrawtypesupport() {
                return drawtypesupport;
            }

            public int getLocked() {
                return locked;
            }

            public int getRemain() {
                return remain;
            }

            public Object getText() {
                return text;
            }

            public void setAdditional(PerAdditionalBean additional) {
                this.additional = additional;
            }

            public void setCoin(int coin) {
                this.coin = coin;
                // mergeLockedCount returns a fixed int for any arguments. setCoin, setLocked and
                // setText each call it and drop the result, while setAdditional and
                // setDrawtypesupport call nothing.
                mergeLockedCount(4868284222183234292L, 1681543874, "qpg", "aoiiwwxwf");
            }

            public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                this.drawtypesupport = drawtypesupport;
            }

            public void setLocked(int locked) {
                this.locked = locked;
                mergeLockedCount(-1858863370907490411L, -2088305589, "lribvjmoy", "vmcugfqd");
            }

            public void setRemain(int remain) {
                this.remain = remain;
                sampleRemainRatio();
            }

            public void setText(Object text) {
                this.text = text;
                mergeLockedCount(6088667766922756901L, 286002168, "ybnf", "jkbowl");
            }

            public static float sampleRemainRatio() {
                return 0.90470904F;
            }

            public static int mergeLockedCount(long id, int code, String tag, String suffix) {
                return -275309688;
            }

            /**
             * Returns the same string for any weight and does not read text.
             */
            public static String renderTextLabel(float weight) {
                return "dbuharujfj";
            }

            /**
             * Has the same two booleans as the row-level DrawtypesupportBean but is a distinct
             * class, so an instance of one cannot be assigned where the other is expected.
             */
            public static class DrawtypesupportBean implements Serializable {
                private boolean weixin;
                private boolean zhifubao;

                public boolean isWeixin() {
                    return weixin;
                }

                public boolean isZhifubao() {
                    return zhifubao;
                }

                public void setWeixin(boolean weixin) {
                    this.weixin = weixin;
                    scaleChannelWeight(0.9890473788874439, -966799763327641845L, 0.5510258687278844, 0.2143141394425182);
                }

                public void setZhifubao(boolean zhifubao) {
                    this.zhifubao = zhifubao;
                    scaleChannelWeight(0.8525939521075603, -5805820528069494000L, 0.29725085462062895, 0.9744073251362388);
                }

                public static float deriveChannelScore(float weight, String tag) {
                    return 0.45028508F;
                }

                public static double scaleChannelWeight(double ratio, long id, double scale, double offset) {
                    return 0.29889295311511277;
                }
            }

            /**
             * endseconds is a plain int with no range check. isEndExpired returns false and reads
             * no field, so it reports nothing about endseconds: with endseconds 0 or -5 it still
             * gives false.
             */
            public static class PerAdditionalBean implements Serializable {
                private int endseconds;
                private String flag;

                public int getEndseconds() {
                    return endseconds;
                }

                public String getFlag() {
                    return flag;
                }

                public void setEndseconds(int endseconds) {
                    this.endseconds = endseconds;
                    isEndExpired();
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                    scaleFlagRatio(false);
                }

                /**
                 * hashEndFlag, computeEndRatio and formatEndLabel return fixed values and read no
                 * field; for example hashEndFlag("a") and hashEndFlag("b") give the same long.
                 */
                public static long hashEndFlag(String tag) {
                    return 8069194360715949806L;
                }

                public static boolean isEndExpired() {
                    return false;
                }

                public static float computeEndRatio(String tag, String suffix, int code, boolean flag) {
                    return 0.7035195F;
                }

                public static float scaleFlagRatio(boolean flag) {
                    return 0.015392482F;
                }

                public static String formatEndLabel(int code, long stamp, float weight, double ratio) {
                    return "nocfuaro";
                }
            }
        }

        /**
         * Holds one int seconds value. checkSecondsFlag and the other helpers here return fixed
         * results, so none of them checks or reacts to seconds.
         */
        public static class AnswerBean implements Serializable {
            private int seconds;

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
                checkSecondsFlag("xvwk", 904796514854381100L, false);
            }

            public static long hashAnswerSeed(float weight, String tag, int code) {
                return -6527295448926148965L;
            }

            /**
             * checkAnswerWindow and matchAnswerScore return false for every input; a window with
             * start 0 and end 10 still gives false.
             */
            public static boolean checkAnswerWindow(int code, long start, long end, double ratio) {
                return false;
            }

            public static boolean matchAnswerScore(double ratio, double scale, float weight) {
                return false;
            }

            public static String formatAnswerText(String tag) {
                return "splqkfefpn";
            }

            public static float checkSecondsFlag(String tag, long stamp, boolean flag) {
                return 0.3026061F;
            }
        }
    }

    /**
     * Stores two strings exactly as given, null included. countMemberRows returns the same int for
     * any tag, so the setters' calls leave no trace.
     */
    public static class MemberinfomationBean implements Serializable {
        private String img;
        private String nickname;

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setImg(String img) {
            this.img = img;
            countMemberRows("snxrwrlfjg");
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
            countMemberRows("juosgiy");
        }

        public static String buildMemberTag(boolean flag, double ratio) {
            return "oytkmaogwl";
        }

        public static int countMemberRows(String tag) {
            return 1135382293;
        }
    }

    /**
     * alipay and wechat are ints that default to 0, and the code here gives no meaning to
     * particular values. isAlipayBound returns false and does not read alipay, so it never reports
     * the stored value.
     */
    public static class BindBean implements Serializable {
        private int alipay;
        private int wechat;

        public int getAlipay() {
            return alipay;
        }

        public int getWechat() {
            return wechat;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
            isAlipayBound(true);
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
            weighBindScore(-7745877426698518648L);
        }

        public static boolean isAlipayBound(boolean flag) {
            return false;
        }

        /**
         * countBindSlots and checkBindState ignore their inputs and return a fixed int and false
         * respectively.
         */
        public static int countBindSlots(long first, long second, boolean flag) {
            return -352083183;
        }

        public static boolean checkBindState(boolean flag, double ratio, String tag, double scale) {
            return false;
        }

        public static double weighBindScore(long id) {
            return 0.4470097132923876;
        }
    }
}
