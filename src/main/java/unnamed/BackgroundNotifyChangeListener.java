/*
 * Reacts to the background-notification checkbox on the local settings screen. Turning it on
 * starts the service that matches the notify_mode string resource, and turning it off stops that
 * service. Either way, the checkbox summary is updated and the choice is saved under
 * "bgnotification" in the app's private preferences file, and returning true lets the checkbox
 * take the new value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1846095.CheckNewService;
import cn.ralrotra.client1846095.LocalSettingsActivity;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotifyChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // The editor is opened before the branch, so both branches write to the same preferences file
    // that the other settings listeners use.
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE).edit();
    if (((Boolean)newValue).booleanValue())
    {
      // notify_mode comes from resources, so it is fixed at build time. Only "http" and "socket"
      // start a service; any other value starts none, yet the preference is still saved.
      if (this.activity.getString(R.string.notify_mode).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.notify_mode).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.state_on));
      editor.putBoolean("bgnotification", true);
      editor.commit();
    }
    else
    {
      // The stop branch mirrors the start branch, so the same mode decides which service is
      // stopped.
      if (this.activity.getString(R.string.notify_mode).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.notify_mode).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.state_off));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    return true;
  }
}
