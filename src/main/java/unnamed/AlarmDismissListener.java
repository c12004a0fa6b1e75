package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.AlarmAlert;

/**
 * Dialog button handler that closes the AlarmAlert activity, whichever button was pressed, without
 * opening anything.
 */
public final class AlarmDismissListener implements
		DialogInterface.OnClickListener {
	private AlarmAlert alert;

	public AlarmDismissListener(final AlarmAlert alert) {
		this.alert = alert;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		alert.finish();
	}
}
