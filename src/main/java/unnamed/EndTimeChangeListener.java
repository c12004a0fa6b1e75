/*
 * Shows the chosen end hour as the list preference's summary and saves it as the string "endtime"
 * in the shared settings file; returning true accepts the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1846095.LocalSettingsActivity;
import cn.ralrotra.client1846095.R;

public final class EndTimeChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public EndTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // The summary is the raw value followed by the hour suffix resource; for example, "22" is
    // shown as "22" plus that suffix text.
    this.preference.setSummary((String)newValue + this.activity.getString(R.string.hour_suffix));
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("endtime", (String)newValue);
    editor.commit();
    return true;
  }
}
