/*
 * Chrome client for the content screen, built on ChromeClientDelegate with the given
 * WebChromeClient. It opens the system file chooser for page file inputs, and it shows JavaScript
 * alerts in the app's own dialog. Each chooser overload stores the page's ValueCallback on the
 * holder's activity. The pick result then arrives in that activity's onActivityResult with request
 * code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.R;

final class ContentChromeClient extends ChromeClientDelegate
{
	private ContentShowHolder holder;

	ContentChromeClient(ContentShowHolder holder, WebChromeClient webChromeClient, ContentShowActivity contentShowActivity)
	{
		super(webChromeClient);
		this.holder = holder;
	}

	/**
	 * The accept type and capture arguments are ignored, and only images are offered. Any callback
	 * already stored is replaced.
	 */
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		ContentShowActivity.setFileCallback(holder.activity, uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		holder.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	}

	/**
	 * This overload behaves like the three-argument one: the accept argument is ignored, and
	 * images are requested.
	 */
	public final void openFileChooser(ValueCallback uploadMsg, String accept)
	{
		ContentShowActivity.setFileCallback(holder.activity, uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		holder.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	}

	/**
	 * Any file type may be picked. If a callback is already stored, the call does nothing, so an
	 * open chooser is not started a second time.
	 */
	public final void openFileChooser(ValueCallback uploadMsg)
	{
		if (ContentShowActivity.getFileCallback(holder.activity) == null)
		{
			ContentShowActivity.setFileCallback(holder.activity, uploadMsg);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			holder.activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		// Returns true so the WebView shows no alert itself. The dialog cannot be cancelled; its
		// button confirms the result, so the page's script goes on.
		AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertDismissCallback(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}
}
