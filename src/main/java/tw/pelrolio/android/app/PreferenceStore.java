/*
 * Contract for persisting string and boolean settings by key; implementations choose the value
 * returned by the one-argument getters when a key is absent.
 */
package tw.pelrolio.android.app;

public interface PreferenceStore {
	String getString(String key);

	String getString(String key, String defaultValue);

	void putString(String key, String value);

	boolean getBoolean(String key);

	boolean getBoolean(String key, boolean defaultValue);

	void putBoolean(String key, boolean value);
}
