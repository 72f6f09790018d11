package ui.corner;

/**
 * Holds one static report method whose body is empty, so calling it has no effect.
 */
public final class EventStub {

    public static void report(int code, String level, String message, boolean flag) {
    }

}
