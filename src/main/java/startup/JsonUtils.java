/*
 * One shared instance whose init receives the application and the startup task; init has an empty
 * body, so the call has no effect.
 */
package startup;

import android.app.Application;

/**
 * Takes the application and its startup task once BaseApp has set them up; the task holds no work.
 */
public class JsonUtils {

    private static final JsonUtils INSTANCE = new JsonUtils();

    private JsonUtils() {
    }

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public void init(Application application, StartupTask startupTask) {
    }
}
