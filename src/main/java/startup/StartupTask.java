package startup;

/**
 * The app's startup task, handed to JsonUtils at the end of BaseApp.onCreate.
 */
public class StartupTask {
}
