/*
 * Turns a boolean result into a component reset through ComponentManager and passes a failure
 * stage, with itself, to ResultHelper. DEFAULT is one shared instance.
 */
package app.config3;

import app.core.ComponentManager;

public final class DefaultResultCallback implements ResultCallback {

    public static final DefaultResultCallback DEFAULT = new DefaultResultCallback();

    @Override
    public final void onResult(boolean success) {
        ComponentManager.resetComponents(success);
    }

    @Override
    public void onFailure(String stage) {
        // ResultHelper.dispatchResult has an empty body, so a failure has no effect here.
        ResultHelper.dispatchResult(this, stage);
    }
}
