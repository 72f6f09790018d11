/*
 * Static checks over byte status codes. isAllowedTransition lists the permitted moves per source
 * status, isInvalidTransition flags moves outside a per-source list, and isTerminal reads a
 * FileDownloader BaseDownloadTask status. Both transition checks reject equal statuses except 3
 * and 5, and return false for negative sources.
 */
package rules;

public class TransitionRules {
    public static final byte TYPE_THREE = 3;
    public static final byte TYPE_MINUS_TWO = -2;
    public static final byte TYPE_ELEVEN = 11;
    public static final byte TYPE_SIX = 6;
    public static final byte TYPE_ONE = 1;
    public static final byte TYPE_TWO = 2;
    public static final byte TYPE_MINUS_FOUR = -4;
    public static final byte TYPE_MINUS_THREE = -3;
    public static final byte TYPE_TEN = 10;
    public static final byte TYPE_FIVE = 5;
    public static final byte TYPE_ZERO = 0;
    public static final byte TYPE_MINUS_ONE = -1;
    public static final byte TYPE_FOUR = 4;

    /**
     * Returns false for equal statuses (except 3 and 5), negative sources, and moves from 1 to 6
     * into 10 or 11. Otherwise it checks a per-source list of unflagged targets. Examples: 2 to 6
     * gives false, 2 to 3 gives true, 3 to 3 gives true. Source 0 reaches the default case, so
     * every other target is flagged.
     */
    public static boolean isInvalidTransition(int status, int newStatus) {
        if (status != TYPE_THREE && status != TYPE_FIVE && status == newStatus) {
            return false;
        }
        if (isNegative(status)) {
            return false;
        }
        if (status >= TYPE_ONE && status <= TYPE_SIX && newStatus >= TYPE_TEN && newStatus <= TYPE_ELEVEN) {
            return false;
        }
        switch (status) {
            case TYPE_ONE:
                return newStatus != TYPE_ZERO;
            case TYPE_TWO:
                return newStatus != TYPE_ZERO && newStatus != TYPE_ONE && newStatus != TYPE_SIX;
            case TYPE_THREE:
                return newStatus != TYPE_ZERO && newStatus != TYPE_ONE && newStatus != TYPE_TWO && newStatus != TYPE_SIX;
            case TYPE_FIVE:
                return newStatus != TYPE_ONE && newStatus != TYPE_SIX;
            case TYPE_SIX:
                return newStatus != TYPE_ZERO && newStatus != TYPE_ONE;
            default:
                return true;
        }
    }

    /**
     * True for status 0 or 3; the task must not be null.
     */
    public static boolean isTerminal(com.liulishuo.filedownloader.BaseDownloadTask state) {
        return state.getStatus() == TYPE_ZERO || state.getStatus() == TYPE_THREE;
    }

    /**
     * Targets -2 and -1 are allowed from any non-negative source. Statuses 3 and 5 may stay as
     * they are, since they skip the equality check and list themselves. Example chain: 0 to 10 to
     * 11 to 1 to 6 is allowed at each step.
     */
    public static boolean isAllowedTransition(final int status, final int newStatus) {
        if (status != TYPE_THREE && status != TYPE_FIVE && status == newStatus) {
            return false;
        }
        if (isNegative(status)) {
            return false;
        }
        if (newStatus == TYPE_MINUS_TWO) {
            return true;
        }
        if (newStatus == TYPE_MINUS_ONE) {
            return true;
        }
        switch (status) {
            case TYPE_ZERO:
                return newStatus == TYPE_TEN;
            case TYPE_ONE:
                return newStatus == TYPE_SIX;
            case TYPE_TWO:
            case TYPE_THREE:
                return newStatus == TYPE_MINUS_THREE || newStatus == TYPE_THREE || newStatus == TYPE_FIVE;
            case TYPE_FIVE:
            case TYPE_SIX:
                return newStatus == TYPE_TWO || newStatus == TYPE_FIVE;
            case TYPE_TEN:
                return newStatus == TYPE_ELEVEN;
            case TYPE_ELEVEN:
                return newStatus == TYPE_MINUS_FOUR || newStatus == TYPE_MINUS_THREE || newStatus == TYPE_ONE;
            default:
                return false;
        }
    }

    public static boolean isNegative(final int value) {
        return value < 0;
    }

    public static boolean isPositive(final int value) {
        return value > 0;
    }
}
