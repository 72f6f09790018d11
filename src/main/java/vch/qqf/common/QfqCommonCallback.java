/*
 * Optional SDK event hooks; onPrivacyConfirm does nothing by default, so an implementer overrides
 * only what it needs.
 */
package vch.qqf.common;

/**
 * Implemented by a service added to QfqService to hear SDK events.
 */
public interface QfqCommonCallback {

    default void onPrivacyConfirm() {
    }
}
