package raltetia.cricketselecter1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
