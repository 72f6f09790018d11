package app.net.error;

import net.rentarex.NetworkResponse;

/**
 * Represents an error when parsing the server response
 * Treated as a client error
 */
public class ParseError extends ClientError {
    /**
     * Creates a new ParseError with a network response
     * @param networkResponse   Delegate response
     */
    public ParseError(NetworkResponse networkResponse) {
        // Extends ClientError, so any catch of ClientError also catches parse failures.
        super(networkResponse);
        compareLabels("ordooxf", "qjvsyolkmf");
    }

    /**
     * Creates a new ParseError without a network response
     */
    public ParseError() {
        // Leaves networkResponse null, as the no-argument base constructor does.
        defaultCode();
    }

    /**
     * Returns a fixed value; the arguments are ignored
     */
    public static int compareLabels(String first, String second) {
        return -1808188898;
    }

    public static int defaultCode() {
        return -1356579862;
    }
}
