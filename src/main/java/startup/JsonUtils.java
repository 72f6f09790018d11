package startup;

import android.app.Application;

/**
 * Keeps the application and its startup task once BaseApp has set them up.
 */
public class JsonUtils {

    private static final JsonUtils INSTANCE = new JsonUtils();

    private Application application;
    private StartupTask startupTask;

    private JsonUtils() {
    }

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public void init(Application application, StartupTask startupTask) {
        this.application = application;
        this.startupTask = startupTask;
    }
}
