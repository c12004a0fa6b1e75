/*
 * Application subclass that stores itself in the static instance on start and creates the WeChat
 * API from the app id in resources. It registers itself for activity lifecycle callbacks, adding
 * each created activity to a list and removing it on destroy, so finishActivities can close every
 * live screen. The static fields stay null until onCreate runs.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import unnamed.ActionItem;

/**
 * The application: keeps its instance, the WeChat API and the live activities.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks
{
	public static MyApplication instance;
	public static IWXAPI wxApi;
	/** The home's channels, loaded by main; the menu bars show them by default. */
	public static ArrayList<ActionItem> homeChannels;
	public boolean permissionOk;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
		registerActivityLifecycleCallbacks(this);
	}

	public void finishActivities()
	{
		// The loop runs over a copy, so removals from onActivityDestroyed cannot disturb it. The
		// clear empties the list at once, because destroy callbacks arrive later; remove on an
		// absent activity changes nothing.
		for (Activity a : new ArrayList<Activity>(activities)) a.finish();
		activities.clear();
	}

	public void finishAllActivities()
	{
		finishActivities();
	}

	public void onActivityCreated(Activity a, Bundle state)
	{
		activities.add(a);
	}

	public void onActivityDestroyed(Activity a)
	{
		activities.remove(a);
	}

	public void onActivityStarted(Activity a)
	{
	}

	public void onActivityResumed(Activity a)
	{
	}

	public void onActivityPaused(Activity a)
	{
	}

	public void onActivityStopped(Activity a)
	{
	}

	public void onActivitySaveInstanceState(Activity a, Bundle state)
	{
	}
}
