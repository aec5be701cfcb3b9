package app.config;

/**
 * Holds a single shared tag string that any class may read or overwrite.
 */
public class AppConstants {
    public static String tag;
}
