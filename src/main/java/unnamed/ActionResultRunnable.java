package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client1846095.component.AlertDialogActivity;
import cn.ralrotra.client1846095.R;

/**
 * Shows the outcome of an ActionTask on its activity. When the status carries action items, the
 * first one goes with the return message and success flag to AlertDialogActivity, started for
 * result with code 60234. Otherwise a plain dialog shows the message, and its close button is
 * handled by ResultDialogClickListener, which reads this runnable's task and result.
 */
final class ActionResultRunnable implements Runnable {  
	final ActionTask task;
	final ApiResult result;
	ActionResultRunnable(ActionTask task,ApiResult result) {
		this.task=task;
		this.result=result;
	}	

	@Override
	public final void run() {
		// Only the first of the action items is passed on, along with its uiControl.
		if (result.status.actionItems!=null && result.status.actionItems.size()>0)
        {

			Intent alert=new Intent(task.activity,AlertDialogActivity.class);
			alert.putExtra("ReturnCode", result.status.returnMessage);
			alert.putExtra("Status", result.status.success);
			alert.putExtra("UIControl", result.status.actionItems.get(0).uiControl);
			alert.putExtra("ActionItem", result.status.actionItems.get(0));
			task.activity.startActivityForResult(alert, 60234);

        }
        else
        {
        	(new AlertDialog.Builder(task.activity)).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(result.status.returnMessage).setNegativeButton(R.string.dialog_close, new ResultDialogClickListener(ActionResultRunnable.this)).show();
        }
	}
}
