/*
 * Handles the vibrate checkbox: the summary shows the on or off string resource for the new value,
 * and a boolean "vibrate" is put into an editor on the shared settings file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1846095.LocalSettingsActivity;
import cn.ralrotra.client1846095.R;

public final class VibrateChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // newValue is cast to Boolean, which is what a checkbox preference delivers; true picks
    // state_on and false picks state_off.
    this.preference.setSummary(((Boolean)newValue).booleanValue() ? this.activity.getString(R.string.state_on) : this.activity.getString(R.string.state_off));
    this.activity.getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue());
    // Returning true lets the checkbox take its new checked state.
    return true;
  }
}
