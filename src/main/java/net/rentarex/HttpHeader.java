/*
 * An immutable name and value pair. UrlConnectionTransport makes one per value, so a header name
 * sent several times gives several instances.
 */
package net.rentarex;

/**
 * One header of a response: its name and value.
 */
public final class HttpHeader {
    private final String name;
    private final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
