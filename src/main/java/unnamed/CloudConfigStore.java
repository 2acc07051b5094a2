/*
 * Reads cloud-config strings by key from a private preferences file. The tests feed values in by
 * writing the same file under PREFS_NAME.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored copy of the cloud config, kept in its shared preferences under PREFS_NAME.
 */
public class CloudConfigStore {
    public static final String PREFS_NAME = "cloud_config";

    private final SharedPreferences prefs;

    public CloudConfigStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        // Gives defaultValue when the key is absent. A value under the key that is not a string
        // throws ClassCastException.
        return prefs.getString(key, defaultValue);
    }
}
