/*
 * Implements PreferenceStore over one private SharedPreferences file, reusing a single editor for
 * every write and committing each one immediately.
 */
package tw.pelrolio.android.app;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStore implements PreferenceStore {

	private final SharedPreferences.Editor e;
	private final SharedPreferences p;

	public SharedPreferencesStore(Context context, String preferenceName) {
		super();

		// The application context is taken so that the store, held for the life of the process by
		// AppConfig, does not keep the caller's context.
		this.p = context.getApplicationContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		this.e = this.p.edit();
	}

	@Override
	public String getString(String key) {
		// An absent key yields "".
		return p.getString(key, "");
	}

	@Override
	public String getString(String key, String defaultValue) {
		return p.getString(key, defaultValue);
	}

	@Override
	public void putString(String key, String value) {
		e.putString(key, value);
		// commit writes to disk synchronously and blocks the calling thread, once for every put.
		e.commit();
	}

	@Override
	public boolean getBoolean(String key) {
		// An absent key yields false.
		return p.getBoolean(key, false);
	}

	@Override
	public void putBoolean(String key, boolean value) {
		e.putBoolean(key, value);
		e.commit();
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		return p.getBoolean(key, defaultValue);
	}
}
