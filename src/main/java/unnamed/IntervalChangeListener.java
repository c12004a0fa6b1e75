/*
 * Handles the polling-interval list preference. It shows the label that matches the chosen value,
 * saves the value as "interval" in the settings file and, in "http" notify mode, restarts
 * CheckNewService. The activity's intervalValues and intervalLabels arrays are parallel, so one
 * index links a value to its label.
 */
package unnamed;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1846095.CheckNewService;
import cn.ralrotra.client1846095.LocalSettingsActivity;
import cn.ralrotra.client1846095.R;

public final class IntervalChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // Find the index of the chosen value to show its label
    int i;
    // This is a linear scan over the first three values with an empty body, and i stops at the
    // match. For example, newValue equal to intervalValues[1] leaves i at 1, so intervalLabels[1]
    // is shown.
    for (i = 0; (i < 3) && (!this.activity.intervalValues[i].equals(newValue)); i++)
    {
    }
    this.preference.setSummary(this.activity.intervalLabels[i]);
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("interval", (String)newValue);
    editor.commit();
    if (this.activity.getString(R.string.notify_mode).equals("http"))
    {
      // The commit runs first, so the service is stopped and started again only after the new
      // interval is stored; in "socket" mode no service is touched.
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
