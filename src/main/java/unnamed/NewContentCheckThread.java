/*
 * Background check for new content on behalf of a CheckAlarmReceiver. It reads the last seen id
 * and the vibrate setting from preferences and asks the server's NewCheck page for items newer
 * than that id. On success it saves the returned id. When the server reports a non-zero count, it
 * adds that count to CheckAlarmReceiver.newCount and posts a notification whose tap opens
 * AlarmAlert with the new-content details as extras. Errors are only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client1846095.AlarmAlert;
import cn.ralrotra.client1846095.CheckAlarmReceiver;
import cn.ralrotra.client1846095.R;

/**
 * 功能说明: 检查是否有新条目的相关线程
 */
public final class NewContentCheckThread extends Thread{
	private CheckAlarmReceiver receiver;
	private Context context;
	
	public NewContentCheckThread(CheckAlarmReceiver r, Context context)
	{
		this.receiver = r;
		this.context = context;
	}

	public final void run() {
		try
		{	
			/** 准备就绪* */
			AppLogger.log("CheckNewService","Checking new content...");
			// Settings and the stored last id share this preferences file; with no stored values
			// the check starts from id "0" with vibration off.
			SharedPreferences setting = this.context.getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE);
			boolean setVibrate = setting.getBoolean("vibrate", false);
			String lastId = setting.getString("lastID", "0");
			// 执行HTTP操作
			NewContentResponse response = new NewContentResponse(HttpHelper.getContent(context, AppConfig.getServerUrl(context, "") + "/content/NewCheck." + AppConfig.pageExtension + "?ZID=0&LastID=" + lastId + AppConfig.getCommonParams(context), 0, false, true));

			ContentInfo info = new ContentInfo();
			info.newContent = response.content;
			// An empty id becomes 0; any other non-numeric id throws and ends the check in the
			// catch block.
			info.newLastId = response.lastId.equals("") ? 0 : Long.parseLong(response.lastId);
			info.newContent = response.content;
			info.zhuiType = response.zhuiType;
			info.zhuiId = response.zhuiId;
			AppLogger.log("CheckNewService","OK,LastID:" + response.lastId + ",newCount:" +  response.newCount );
			
			if (response.result.success)
			{
				// An id of "0" or empty is never stored, so a reply without a newer id keeps the
				// saved position.
				if(!response.lastId.equals("0") && !response.lastId.equals(""))
				{
					lastId = response.lastId;
					SharedPreferences.Editor editor = setting.edit();// 获取编辑器
					editor.putString("lastID", lastId);
					editor.commit();
				}
				int count = response.newCount;
				AppLogger.log("CheckNewService","OK,LastID:" + lastId + ",newCount:" + count );
				// A zero count posts no notification.
				if (count != 0)
				{
					// The total grows across checks until CListGridView resets it to 0 when the
					// grid screen opens.
					CheckAlarmReceiver.newCount += count;
					String tickerText = context.getString(R.string.NewContent);
					long when = System.currentTimeMillis();
					CharSequence contentTitle = context.getString(R.string.app_name) + context.getString(R.string.NewContent) + context.getString(R.string.content);
					String contentText = response.content;
					
					// app在下拉菜单中的显示如下
					Intent notifyIntent = new Intent(context, AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", info.scid);
					bundle.putInt("SoftID", info.softId);
					bundle.putLong("NewLastID", info.newLastId);
					bundle.putString("NewContent", info.newContent);
					bundle.putInt("ZhuiType", info.zhuiType);
					bundle.putInt("ZhuiID", info.zhuiId);
					notifyIntent.putExtras(bundle);
					// 通过PendingIntent启动Activity
					PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					Notification notification = new Notification(R.drawable.notify, tickerText, when);

					notification.defaults |= Notification.DEFAULT_SOUND;
					if (setVibrate)
					{
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}
					// Auto cancel removes the notification once it is tapped.
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
					// 将通知传递给NotificationManager
					AppLogger.log("CheckNewService","Ready notify:" + count);
					// The notification id is always 1, so each new notification replaces the
					// previous one instead of stacking.
					receiver.notificationManager.notify(1, notification);
				}
			}
		}
		catch (Exception e)
		{
			AppLogger.log("CheckNewService","error2:"+e.getMessage());
		}
	}
}
