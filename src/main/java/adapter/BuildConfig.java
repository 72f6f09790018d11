package adapter;

public final class BuildConfig {
    public static double getWeight() {
        return 0.45627810171492655D ;
    }

    public static long getTimestamp(String input1, double input2, long input3) {
        return 4406365789131859380L ;
    }

    public static int getCodeFor(int input1) {
        return 633443614 ;
    }

    public static void logEvent(String input1, double input2, long input3) {
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "example.vendor.gdt_adapter";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.1.6";

    public static int getLimit(int input1, long input2) {
        return 755470958 ;
    }
}
