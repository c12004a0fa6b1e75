/*
 * Chrome client for the HTML screen, built on ChromeClientDelegate with the given WebChromeClient.
 * It opens the system file chooser for page file inputs, and it shows JavaScript alerts in the
 * app's own dialog. Each chooser overload stores the page's ValueCallback on the activity through
 * setFileCallback. The pick result then arrives in the activity's onActivityResult with request
 * code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1846095.HtmlModeActivity;
import cn.ralrotra.client1846095.R;

public final class HtmlChromeClient extends ChromeClientDelegate
{
	private HtmlModeActivity activity;

	public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient webChromeClient)
	{
		super(webChromeClient);
		this.activity = activity;
	}

	/**
	 * The accept type and capture arguments are ignored, and only images are offered. A callback
	 * already stored is replaced.
	 */
	public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
	{
		HtmlModeActivity.setFileCallback(this.activity, callback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	}

	/**
	 * This overload behaves like the three-argument one, asking for images whatever acceptType
	 * says.
	 */
	public final void openFileChooser(ValueCallback callback, String acceptType)
	{
		HtmlModeActivity.setFileCallback(this.activity, callback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	}

	/**
	 * Any file type may be picked. While a callback is still stored, the call does nothing, so
	 * only one chooser is pending at a time.
	 */
	public final void openFileChooser(ValueCallback callback)
	{
		if (HtmlModeActivity.getFileCallback(this.activity) == null)
		{
			HtmlModeActivity.setFileCallback(this.activity, callback);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			this.activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
		}
	}

	public final boolean onJsAlert(WebView browser, String url, String message, JsResult result) {
		// Returns true so the WebView shows no dialog of its own. The dialog cannot be cancelled,
		// only closed with its button, which confirms the result so that the page's script goes on.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertDismissListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}
}
