/*
 * Declares event reporting in three overloads that take four, five or six string fields in
 * positional order.
 */
package vch.qqf.common.loader;

/**
 * Implemented by the app to report business events.
 */
public interface QfqReportEventLoader {

    void reportEvent(String s, String s1, String s2, String s3);

    void reportEvent(String s, String s1, String s2, String s3, String s4);

    void reportEvent(String s, String s1, String s2, String s3, String s4, String s5);
}
