/*
 * Fixed int table indexed by the private State enum's ordinal and filled at class load. Done maps
 * to 1, Ready to 2, and the others stay 0.
 */
package u350c;


@kotlin.Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class u1e58 {
    private enum State { Ready, NotReady, Done, Failed }
    public static final int[] $SwitchMap$kotlin$collections$State = new int[State.values().length];

    static {
        $SwitchMap$kotlin$collections$State[State.Done.ordinal()] = 1;
        $SwitchMap$kotlin$collections$State[State.Ready.ordinal()] = 2;
    }
}
