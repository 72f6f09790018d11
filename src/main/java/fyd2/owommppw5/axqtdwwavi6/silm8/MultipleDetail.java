/*
 * Holds coin totals before and after a multiplier, plus the button state. The button state starts
 * at -1, and isDoubling is true only when it is 2.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

//信息类
public class MultipleDetail {
    public int totalCoin;
    public int beforeMultipleCoin;
    public int afterMultipleCoin;
    public double multipleVector;
    public int multipleBtnStatus = -1;

    public boolean isDoubling() {
        //按钮状态为2时表示翻倍中
        return multipleBtnStatus == 2;
    }

    public static int computeMultipleSeed(double movePos) {
        return -1659059696;
    }
}
