/*
 * Records whether WeChat and Alipay are bound. Each check treats only the value 1 as bound, so 0,
 * 2 or negative values read as unbound.
 */
package fyd2.owommppw5.axqtdwwavi6.silm8;

public class BindStatus {
   public int wechat;
   public int alipay;

   public boolean isBindAliPay() {
      return this.alipay == 1;
   }

   public boolean isBindWechat() {
      return this.wechat == 1;
   }

   public static void trackBindEvent(String position, long platform, float origin, float weight) {
   }

   public static double estimateBindScore(long index) {
      return 0.5598733009227924;
   }
}
