/*
 * Models a nested data tree rooted at one ChickBean. The chick holds a weight, an award flag, an
 * award weight and a feed count, plus an AddtiondrawBean and a nested AnswerBean. AddtiondrawBean
 * has a remain count and a MinidrawBean with text, coin, remain, locked, an AdditionalBean flag
 * and a DrawtypesupportBean of two booleans. Every level is Serializable and changed through
 * setters, with no constructors, so each reference stays null until set. The toString overrides
 * cover the tree only in part. Static helpers return fixed values, and the setters that call them
 * discard the result.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class IndexDataBean implements Serializable {

    /**
     * Null until setChick runs; toString then prints chick=null rather than throwing, since string
     * concatenation turns null into "null".
     */
    private ChickBean chick;

    public ChickBean getChick() {
        return chick;
    }

    public void setChick(ChickBean chick) {
        this.chick = chick;
        // nextToken's fixed return is discarded, so the only effect of this setter is the
        // assignment.
        nextToken(false, 0.9198628F, 0.05885921279571216, -480854904);
    }

    public static long nextToken(boolean flag, float factor, double ratio, int index) {
        return 5812285064702032033L;
    }

    @Override
    public String toString() {
        // Delegates to ChickBean.toString for the nested part, e.g.
        // IndexDataBean{chick=ChickBean{weight=1.5, isaward=false, awardweight=0, feed=3}}.
        return "IndexDataBean{" +
                "chick=" + chick +
                '}';
    }

    /**
     * Chick state: weight is a double, while awardweight and feed are ints. Inside this class the
     * name AnswerBean means the nested ChickBean.AnswerBean, which shadows
     * cn.evrizo.raise_chicken_lib.bean.AnswerBean. Code here that wants the top-level type must use
     * its full name.
     */
    public static class ChickBean implements Serializable {

        private double weight;
        private boolean isaward;
        private int awardweight;
        private int feed;
        private AddtiondrawBean addtiondraw;
        private AnswerBean answer;

        public AddtiondrawBean getAddtiondraw() {
            return addtiondraw;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getFeed() {
            return feed;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * The accessor is isIsaward, not isAward, because the field itself is named isaward.
         */
        public boolean isIsaward() {
            return isaward;
        }

        public void setAddtiondraw(AddtiondrawBean addtiondraw) {
            this.addtiondraw = addtiondraw;
            buildSignature(-2692068174683583730L, 8481969943640752672L, "kxeh", 0.77069217F);
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
            buildSignature(6368044559256029820L, -8623258595168247016L, "hlt", 0.8031321F);
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
        }

        public void setFeed(int feed) {
            this.feed = feed;
            buildSignature(-7981723449932044629L, -1142404024205299240L, "batorfj", 0.5301993F);
        }

        public static String buildSignature(long seed, long nonce, String salt, float factor) {
            return "mxfbyo";
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
        }

        public void setWeight(double weight) {
            this.weight = weight;
            buildSignature(-967458424507537792L, 6859151419998259216L, "kwf", 0.69189376F);
        }

        @Override
        public String toString() {
            // Prints only the four scalar fields; addtiondraw and answer are left out, so a logged
            // ChickBean never shows draw or answer state.
            return "ChickBean{" +
                    "weight=" + weight +
                    ", isaward=" + isaward +
                    ", awardweight=" + awardweight +
                    ", feed=" + feed +
                    '}';
        }

        /**
         * Its remain is a count separate from MinidrawBean.remain; the two are set independently
         * and nothing here keeps them in step.
         */
        public static class AddtiondrawBean implements Serializable {

            private int remain;
            private MinidrawBean minidraw;

            public MinidrawBean getMinidraw() {
                return minidraw;
            }

            public int getRemain() {
                return remain;
            }

            public void setMinidraw(MinidrawBean minidraw) {
                this.minidraw = minidraw;
            }

            public void setRemain(int remain) {
                this.remain = remain;
                // isEligible returns true for every input and the result is dropped, so remain is
                // stored as given, negative values included.
                isEligible(-1397785524, 0.40491235F, 0.6152723426784223, 0.5798137434555924);
            }

            public static boolean isEligible(int index, float factor, double ratio, double weight) {
                return true;
            }

            public static class MinidrawBean implements Serializable {

                private String text;
                private int coin;
                private int remain;
                /**
                 * locked is an int rather than a boolean, and nothing here limits it to 0 and 1.
                 */
                private int locked;
                /**
                 * additional and drawtypesupport are null until set, and toString then prints them
                 * as null.
                 */
                private AdditionalBean additional;
                private DrawtypesupportBean drawtypesupport;

                public AdditionalBean getAdditional() {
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

                public void setAdditional(AdditionalBean additional) {
                    this.additional = additional;
                    // checkFlags returns true regardless of its arguments and the result is
                    // ignored; the same holds for the other checkFlags calls in these setters.
                    checkFlags(false, 571424035, true);
                }

                public static boolean checkFlags(boolean enabled, int index, boolean flag) {
                    return true;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                    // buildHint ignores its arguments and returns a fixed int, which is discarded,
                    // so coin is stored as given.
                    buildHint("osivpe", 0.22940553052852142, 0.4094324146128364, 0.58563566F);
                }

                public static int buildHint(String text, double ratio, double weight, float factor) {
                    return 1324187937;
                }

                public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                    this.drawtypesupport = drawtypesupport;
                    checkFlags(true, 1701075456, false);
                }

                public void setLocked(int locked) {
                    this.locked = locked;
                    checkFlags(false, 318704438, true);
                }

                public void setRemain(int remain) {
                    this.remain = remain;
                    checkFlags(true, -1416092620, false);
                }

                public void setText(String text) {
                    this.text = text;
                    checkFlags(false, 1898170169, false);
                }

                @Override
                public String toString() {
                    // Unlike ChickBean, this override recurses into its children. With text "a",
                    // coin 5, remain 1, locked 0 and both children null, it prints
                    // MinidrawBean{coin=5, remain=1, text='a', locked=0, additional=null,
                    // drawtypesupport=null}.
                    return "MinidrawBean{" +
                            "coin=" + coin +
                            ", remain=" + remain +
                            ", text='" + text + '\'' +
                            ", locked=" + locked +
                            ", additional=" + additional +
                            ", drawtypesupport=" + drawtypesupport +
                            '}';
                }

                public static class AdditionalBean implements Serializable {
                    /**
                     * An int with no range defined in this code; it is 0 until setFlag runs.
                     */
                    private int flag;

                    public int getFlag() {
                        return flag;
                    }

                    public void setFlag(int flag) {
                        this.flag = flag;
                        // trackUsage has an empty body, so this call does nothing beyond the
                        // assignment.
                        trackUsage("vxwiinq", 1609686014, 0.6153704907878886);
                    }

                    public static void trackUsage(String name, int index, double ratio) {
                    }

                    public static int indexOfLabel(String label, int index) {
                        return -1946978540;
                    }

                    @Override
                    public String toString() {
                        return "AdditionalBean{" +
                                "flag=" + flag +
                                '}';
                    }

                    public static void logFlag(boolean enabled, String name) {
                    }

                    public static String formatBadge(double scale, double ratio, int index) {
                        return "twypfkc";
                    }
                }

                /**
                 * Two independent booleans, both false by default; either, both or neither can be
                 * true.
                 */
                public static class DrawtypesupportBean implements Serializable {

                    private boolean weixin;
                    private boolean zhifubao;

                    public boolean isWeixin() {
                        return weixin;
                    }

                    public static String defaultChannel() {
                        return "fnfysvh";
                    }

                    public boolean isZhifubao() {
                        return zhifubao;
                    }

                    public void setWeixin(boolean weixin) {
                        this.weixin = weixin;
                        recordChannel("sqkliheop", 8127833126315113702L);
                    }

                    public static long mixNonce(long seed, int index) {
                        return 2395154616763369399L;
                    }

                    public void setZhifubao(boolean zhifubao) {
                        this.zhifubao = zhifubao;
                        // recordChannel returns a fixed double that is dropped, so the setter only
                        // stores the flag.
                        recordChannel("hwts", -7219097004534606249L);
                    }

                    public static double recordChannel(String name, long id) {
                        return 0.33474580871334325;
                    }

                    @Override
                    public String toString() {
                        return "DrawtypesupportBean{" +
                                "weixin=" + weixin +
                                ", zhifubao=" + zhifubao +
                                '}';
                    }

                    public static double scaleChannel(double scale, int index) {
                        return 0.9207638394495037;
                    }
                }
            }
        }

        /**
         * Holds only two ints, remain and freezeseconds, both 0 until set.
         */
        public static class AnswerBean implements Serializable {

            private int remain;
            private int freezeseconds;

            public int getFreezeseconds() {
                return freezeseconds;
            }

            public int getRemain() {
                return remain;
            }

            public void setFreezeseconds(int freezeseconds) {
                this.freezeseconds = freezeseconds;
                // timeBucket returns a fixed long regardless of ratio, and the value is discarded.
                timeBucket(0.4587450919603301);
            }

            public static long timeBucket(double ratio) {
                return 5010209874566924969L;
            }

            public void setRemain(int remain) {
                this.remain = remain;
                timeBucket(0.5483750096080113);
            }

            @Override
            public String toString() {
                // Prints both fields, e.g. remain 2 and freezeseconds 30 give AnswerBean{remain=2,
                // freezeseconds=30}.
                return "AnswerBean{" +
                        "remain=" + remain +
                        ", freezeseconds=" + freezeseconds +
                        '}';
            }

            public static boolean isExpired(long stamp) {
                return false;
            }

            public static float defaultRatio() {
                return 0.63823783F;
            }
        }
    }
}
