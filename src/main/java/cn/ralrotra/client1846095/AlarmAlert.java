/*
 * Shows a non-cancelable dialog for a new-content notice built from the launching intent's extras.
 * The view button hands the notice to AlarmOpenListener, and the cancel button goes to
 * AlarmDismissListener.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ContentInfo;

/**
 * Opened from the new-content notification: shows the notice and can open main with it.
 */
public class AlarmAlert extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// Without extras an empty Bundle is used, so every field falls back to 0 or "" instead of
		// throwing.
		if (extras == null) extras = new Bundle();
		ContentInfo notice = new ContentInfo();
		notice.scId = extras.getInt("SCID");
		notice.softId = extras.getInt("SoftID");
		notice.newLastId = extras.getLong("NewLastID");
		notice.newContent = extras.getString("NewContent", "");
		notice.zhuiType = extras.getInt("ZhuiType");
		notice.zhuiId = extras.getInt("ZhuiID");
		// Because it is not cancelable, the back key cannot dismiss it; only the two buttons close
		// it.
		new AlertDialog.Builder(this).setTitle(R.string.NewContent).setMessage(notice.newContent).setCancelable(false)
			.setPositiveButton(R.string.account_view, new AlarmOpenListener(this, notice))
			.setNegativeButton(R.string.alert_dialog_cancel, new AlarmDismissListener(this)).show();
	}
}
