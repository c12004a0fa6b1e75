/*
 * Handles a shake on the shake screen. It blocks repeats with the activity's loading flag, starts
 * the sound, animation and progress icon, then fetches the result on a new thread. The result is
 * shown by a runnable posted back through the activity's handler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.CShakeActivity;

/**
 * What a shake does: the sound and the animation at once, then the result is asked from the
 * server (/content/Shake.aspx?SourceID=..&Style=..) and shown in the panel of the screen's style.
 * A shake while a result is being asked is ignored.
 */
public class ShakeSensorListener
{
	private final CShakeActivity activity;

	public ShakeSensorListener(CShakeActivity activity)
	{
		this.activity = activity;
	}

	public void onShake()
	{
		// The flag is cleared only inside the posted runnable, so every shake is ignored until
		// that runnable has run.
		if (activity.loading) return;
		activity.loading = true;
		CShakeActivity.getSoundPlayer(activity).play(1);
		CShakeActivity.getAnimView(activity).startAnimation(CShakeActivity.getSpriteAnimation(activity));
		CShakeActivity.getProgressIcon(activity).setVisibility(View.VISIBLE);
		final ActionItem item = activity.actionItem;
		// item.actionParam is appended as is between the encoded SourceID and Style; only sourceId
		// is URL-encoded.
		final String url = AppConfig.getServerUrl(activity, item.server) + "/content/Shake." + AppConfig.pageExtension
				+ "?SourceID=" + java.net.URLEncoder.encode(item.sourceId) + item.actionParam
				+ "&Style=" + CShakeActivity.getShakeStyle(activity) + AppConfig.getCommonParams(activity);
		new Thread(new Runnable()
		{
			public void run()
			{
				final MapListResult result = new MapListResult(HttpHelper.fetch(activity, url, 0, false, true));
				activity.handler.post(new Runnable()
				{
					public void run()
					{
						activity.loading = false;
						CShakeActivity.getProgressIcon(activity).setVisibility(View.GONE);
						activity.showResult(result);
					}
				});
			}
		}).start();
	}
}
