package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client1846095.AlarmAlert;
import cn.ralrotra.client1846095.main;

/**
 * Dialog button handler that opens the app's main activity for the notice shown by an AlarmAlert
 * and then closes the alert. The notice's ids, its new last id and its content text are copied
 * into extras under fixed keys for main to read.
 */
public final class AlarmOpenListener implements
		DialogInterface.OnClickListener {
	private AlarmAlert alert;
	private ContentInfo notice;

	public AlarmOpenListener(final AlarmAlert alert, ContentInfo notice) {
		this.alert = alert;
		this.notice = notice;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent bindintent = new Intent(alert, main.class);
		// addFlags keeps any flags already set and adds NEW_TASK.
		bindintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle=new Bundle();
		bundle.putInt("SCID", notice.scId);
		bundle.putInt("SoftID", notice.softId);
		bundle.putLong("NewLastID", notice.newLastId);
		bundle.putString("NewContent", notice.newContent);
		bundle.putInt("ZhuiType", notice.zhuiType);
		bundle.putInt("ZhuiID", notice.zhuiId);
		bindintent.putExtras(bundle);
		alert.startActivity(bindintent);
		// The alert closes only after main has been started with the notice extras.
		alert.finish();
	}
}
