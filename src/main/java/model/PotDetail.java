/*
 * A plain holder with public fields and no accessors, read and written directly by its users.
 */
package model;

/**
 * The saving pot detail from save-pot/detail: the amount saved, whether it can be claimed now, and
 * the seconds until it can.
 */
public class PotDetail {
    public int savingPot;
    public boolean isCanAward;
    public long countDownTime;
}
