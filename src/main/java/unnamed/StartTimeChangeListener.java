/*
 * Shows the chosen start hour as the list preference's summary and saves it as the string
 * "starttime" in the shared settings file; returning true accepts the value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1846095.LocalSettingsActivity;
import cn.ralrotra.client1846095.R;

public final class StartTimeChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // The summary joins the raw value and the hour suffix resource; for example, "8" is shown
    // followed by that suffix, and the same string is stored.
    this.preference.setSummary((String)newValue + this.activity.getString(R.string.hour_suffix));
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("starttime", (String)newValue);
    editor.commit();
    return true;
  }
}
