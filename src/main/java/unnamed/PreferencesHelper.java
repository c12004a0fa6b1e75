/*
 * Wraps SharedPreferences so that each put opens its own editor and commits it synchronously; the
 * boolean that commit returns is ignored.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single preferences at once.
 */
public final class PreferencesHelper
{
	private final SharedPreferences prefs;

	public PreferencesHelper(SharedPreferences prefs)
	{
		this.prefs = prefs;
	}

	public void put(String key, String value)
	{
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value)
	{
		prefs.edit().putBoolean(key, value).commit();
	}
}
