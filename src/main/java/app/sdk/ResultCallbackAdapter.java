/*
 * Adapts ResultCallback onto MainActivity. A result sets the activity's authentication flag, and a
 * failure message is passed, together with this adapter, to ResultHelper.dispatchResult.
 */
package app.sdk;

import app.config3.ResultCallback;
import app.config3.ResultHelper;
import com.app.main.MainActivity;

public final class ResultCallbackAdapter implements ResultCallback {

    private final MainActivity target;

    public ResultCallbackAdapter(MainActivity target) {
        this.target = target;
    }

    @Override
    public final void onResult(boolean authenticated) {
        target.setAuthState(authenticated);
    }

    @Override
    public void onFailure(String b) {
        ResultHelper.dispatchResult(this, b);
    }
}
