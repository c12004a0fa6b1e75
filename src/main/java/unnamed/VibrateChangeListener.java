package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1846095.LocalSettingsActivity;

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
    // The summary uses the same on and off strings as the background notification setting.
    this.preference.setSummary(((Boolean)newValue).booleanValue() ? this.activity.getString(2131165317) : this.activity.getString(2131165318));
    this.activity.getSharedPreferences("cn.ralrotra.client1846095_preferences", 0).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue());
    // True accepts the change, so the checkbox keeps its new state.
    return true;
  }
}
