/*
 * Shows the local settings screen. It loads the preference XML and keeps the interval value and
 * label arrays on the activity for its listeners. Each of the five preferences gets a change
 * listener built with this activity and that preference. Its summary is set once from the stored
 * value; showing later changes is left to the listeners.
 */
package cn.ralrotra.client1846095;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings (res/xml/settings.xml): background notification, check interval, start and end
 * hour, vibrate. Each preference has the change listener that saves it.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
	/**
	 * Read from resources in onCreate and public so the change listeners can look up labels. Both
	 * are null until onCreate runs.
	 */
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		intervalValues = getResources().getStringArray(R.array.intervalValues);
		intervalLabels = getResources().getStringArray(R.array.intervalLabels);
		// Every key must exist in the XML. A missing one gives null, and the next call on it
		// throws.
		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		notify.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, notify));
		notify.setSummary(getString(notify.isChecked() ? R.string.state_on : R.string.state_off));
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		// getEntry returns the label for the stored value, or null when the value matches no
		// entry.
		interval.setSummary(interval.getEntry());
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		// The summary is the raw stored hour plus the suffix. A stored "8" shows as "8" followed
		// by the hour suffix.
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.state_on : R.string.state_off));
	}
}
