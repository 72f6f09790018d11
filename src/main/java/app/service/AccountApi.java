/*
 * Declares the account service returned by ServiceRegistry.getAccountService: tokens, signatures,
 * login and binding state, ids, expiry, status, level and region.
 */
package app.service;

public interface AccountApi extends ServiceInfo {
    @Override
    String getName();

    boolean isSupported();

    String getToken(String name);

    String getSignature(String code);

    String getAccessId();

    boolean isLoggedIn();

    boolean isBound();

    String getUserId();

    String getOpenId();

    long getExpireTime();

    int getStatus(int start);

    int getLevel();

    String getNonce();

    String getSdkVersion();

    String getRegion(String start);
}
