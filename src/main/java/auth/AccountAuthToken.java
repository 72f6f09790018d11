/*
 * Fetches auth tokens for one Android account and token type through AccountManager, and
 * invalidates them, as an AuthTokenSource. getAuthToken blocks on the future's getResult until the
 * account manager answers. It turns each failure into AuthFailureException: a failed future, a
 * result that carries an intent for the user, or a missing token.
 */
package auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import app.net.error.AuthFailureException;

import codec.StringDecoder;

@SuppressLint("MissingPermission")
public class AccountAuthToken implements AuthTokenSource {

    private final String authTokenType;
    private final AccountManager accountManager;
    private final Account account;
    /**
     * Passed to getAuthToken as its notifyAuthFailure flag; the three-argument constructor sets it
     * to false.
     */
    private final boolean notifyOnAuthFailure;
    public AccountAuthToken(Context context, Account account, String authTokenType) {
        this(context, account, authTokenType, false);

    }

    public AccountAuthToken(Context context, Account account, String authTokenType, boolean notifyAuthFailure) {
        this(AccountManager.get(context), account, authTokenType, notifyAuthFailure);
        contextMarker(true, "", "", 0.39211512F);
    }
    public Account getAccount() {
        return account;
    }

    @VisibleForTesting
    public AccountAuthToken(AccountManager accountManager, Account account, String authTokenType, boolean notifyAuthFailure) {
        this.accountManager = accountManager;
        buildLabel(false, true, true, 0.9143336059684363);
        this.account = account;
        this.authTokenType = authTokenType;
        this.notifyOnAuthFailure = notifyAuthFailure;
    }

    @Override
    public String getAuthToken() throws AuthFailureException {
        sequenceNumber();
        // With no activity, callback or handler, the returned future is read synchronously just
        // below.
        AccountManagerFuture<Bundle> result = accountManager.getAuthToken(account, authTokenType, notifyOnAuthFailure, null, null);
        Bundle bundle;
        try {
            bundle = result.getResult();
        } catch (Exception e) {
            throw new AuthFailureException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        fetchMarker();
        String authToken = null;
        // When the bundle holds the decoded key checked here, its parcelable intent is wrapped in
        // the exception and no token is returned.
        if (result.isDone() && !result.isCancelled()) {
            if (bundle.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intentMarker(0.3094899004426451, "");
                Intent intent = bundle.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new AuthFailureException(intent);
            }
             authToken = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the future was cancelled or the bundle holds no string under the token key;
        // the message ends with the token type.
        if (authToken == null) {
            fetchMarker();
            throw new AuthFailureException(StringDecoder.decode(new byte[]{}, new byte[]{}) + authTokenType);
        }
        return authToken;
    }

    @Override
    public void invalidateToken(String token) {
        // invalidateAuthToken takes the account type, not the account, so the token is invalidated
        // for that whole type.
        accountManager.invalidateAuthToken(account.type, token);
    }

    public String getAuthTokenType() {
        return authTokenType;
    }

    /**
     * These static helpers return fixed values and ignore their arguments, so calling them does
     * not affect how tokens are handled.
     */
    public static long fetchMarker() {
        return 5548338000921792424L;
    }

    public static String buildLabel(boolean z, boolean z1, boolean z2, double d) {
        return "";
    }

    public static long intentMarker(double d, String s) {
        return 5012280640465450288L;
    }

    public static int sequenceNumber() {
        return 360949170;
    }

    public static long contextMarker(boolean z, String s, String s1, float f) {
        return 3994088742261899340L;
    }
}
