/*
 * Contract for getting an auth token, failing with AuthFailureException, and invalidating a given
 * token.
 */
package auth;

import app.net.error.AuthFailureException;

public interface AuthTokenSource {

    String getAuthToken() throws AuthFailureException;

    void invalidateToken(String token);

}
