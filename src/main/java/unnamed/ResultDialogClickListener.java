package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1846095.main;

/**
 * Close button handler of the result dialog. It acts only when the status reports success and
 * chooses by the uiControl of the task's action item. 1 closes the activity, and 6 sets result
 * code 2 and then closes it. 7 and 8 go back to main, with 8 also passing RELOAD=true. Other
 * values, and failed results, do nothing beyond the dialog closing.
 */
final class ResultDialogClickListener implements android.content.DialogInterface.OnClickListener {  
	private ActionResultRunnable runnable;
	ResultDialogClickListener(ActionResultRunnable runnable) {
		this.runnable=runnable;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (runnable.result.status.success)
        {
			switch (runnable.task.actionItem.uiControl)
			{
			case 1:
				runnable.task.activity.finish();
				break;
			case 6:
				runnable.task.activity.setResult(2);
				runnable.task.activity.finish();
				break;
			case 7:
				Intent newintent=new Intent(runnable.task.activity,main.class);
				// With CLEAR_TOP and SINGLE_TOP, an existing main in the task gets the intent and
				// the activities above it are cleared, so no new main is created.
				newintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				newintent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				runnable.task.activity.startActivity(newintent);	
				break;
			case 8:
				Intent i=new Intent(runnable.task.activity,main.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				i.putExtra("RELOAD", true);
				runnable.task.activity.startActivity(i);				
				break;
			default:
				break;
			}
			            
        }
	}
}
