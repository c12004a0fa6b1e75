/*
 * Lists three share targets in a ListView and holds the state a share needs: the handler, the
 * progress dialog, the form list and a sharing flag. The static getters and setters give the
 * adapter, the click listener and other helpers access to that private state. The string extras
 * always come back as non-null text. showMessage ends a share step by closing any progress dialog
 * and showing the result.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ApiFormShowList;
import unnamed.ShareDialogNoopListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareListAdapter;

/**
 * The share targets (1 WeChat friends, 2 WeChat moments, 3 the server's own share) for the
 * ActionItem, Title, ImageURL and Description extras; a choice asks share2aiidnew for its form.
 */
public class ShareActivity extends Activity
{
	/**
	 * Created with the activity, on the main thread, so runnables posted to it run on the UI
	 * thread.
	 */
	private final Handler handler = new Handler();
	private final List<ShareItem> shareItems = new ArrayList<ShareItem>();
	private ProgressDialog progressDialog;
	private ApiFormShowList formShowList;
	private boolean sharing;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The Title extra, or an empty title when it is absent.
		setTitle(getShareTitle(this));
		// The last argument is the target's number, 1 to 3, in the order the list shows them.
		shareItems.add(new ShareItem(this, android.R.drawable.ic_menu_send, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, android.R.drawable.ic_menu_gallery, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, android.R.drawable.ic_menu_share, getString(R.string.share_server), 3));
		ListView list = new ListView(this);
		list.setAdapter(new ShareListAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(list);
	}

	/**
	 * Missing extras read as the empty string, so callers never see null for Title, ImageURL or
	 * Description.
	 */
	private static String extra(ShareActivity a, String key)
	{
		String s = a.getIntent().getStringExtra(key);
		return s == null ? "" : s;
	}

	public static ActionItem getActionItem(ShareActivity a)
	{
		return (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
	}

	public static String getShareTitle(ShareActivity a)
	{
		return extra(a, "Title");
	}

	public static String getImageUrl(ShareActivity a)
	{
		return extra(a, "ImageURL");
	}

	public static String getDescription(ShareActivity a)
	{
		return extra(a, "Description");
	}

	public static List<ShareItem> getShareItems(ShareActivity a)
	{
		return a.shareItems;
	}

	public static Handler getHandler(ShareActivity a)
	{
		return a.handler;
	}

	public static ProgressDialog getProgressDialog(ShareActivity a)
	{
		return a.progressDialog;
	}

	public static void setProgressDialog(ShareActivity a, ProgressDialog d)
	{
		a.progressDialog = d;
	}

	public static ApiFormShowList getFormShowList(ShareActivity a)
	{
		return a.formShowList;
	}

	public static void setFormShowList(ShareActivity a, ApiFormShowList f)
	{
		a.formShowList = f;
	}

	public static boolean isSharing(ShareActivity a)
	{
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean s)
	{
		a.sharing = s;
	}

	/** Closes the progress and tells msg in a dialog. */
	public static void showMessage(ShareActivity a, ShareActivity owner, String msg)
	{
		// A null progressDialog is skipped, so this works whether or not a progress dialog was
		// ever shown.
		if (a.progressDialog != null) a.progressDialog.dismiss();
		new AlertDialog.Builder(owner).setMessage(msg).setPositiveButton(android.R.string.ok, new ShareDialogNoopListener(a)).show();
	}
}
