package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1846095.HtmlModeActivity;

/**
 * Chrome client for HTML mode that adds file pickers and a modal JavaScript alert.
 */
public final class HtmlChromeClient extends ChromeClientDelegate
{
	private HtmlModeActivity activity;

	public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient webChromeClient)
	{
		super(webChromeClient);
		this.activity = activity;
	}

	/**
	 * Different WebView versions call different openFileChooser overloads. This one and the next
	 * ask for an image and replace any stored callback.
	 */
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
	{
		HtmlModeActivity.setFileCallback(this.activity, paramValueCallback);
		Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
		localIntent.addCategory("android.intent.category.OPENABLE");
		localIntent.setType("image/*");
		this.activity.startActivityForResult(Intent.createChooser(localIntent, "完成操作需要使用"), 1);
	}

	public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
	{
		HtmlModeActivity.setFileCallback(this.activity, paramValueCallback);
		Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
		localIntent.addCategory("android.intent.category.OPENABLE");
		localIntent.setType("image/*");
		this.activity.startActivityForResult(Intent.createChooser(localIntent, "完成操作需要使用"), 1);
	}

	public final void openFileChooser(ValueCallback paramValueCallback)
	{
		// Only this overload refuses to start a second chooser while a callback is still stored.
		if (HtmlModeActivity.getFileCallback(this.activity) == null)
		{
			HtmlModeActivity.setFileCallback(this.activity, paramValueCallback);
			Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
			localIntent.addCategory("android.intent.category.OPENABLE");
			localIntent.setType("*/*");
			// Accepts any file type, unlike the image-only overloads. The pick comes back to the
			// activity's onActivityResult with request code 1.
			this.activity.startActivityForResult(Intent.createChooser(localIntent, "选择文件"), 1);
		}
	}

	public final boolean onJsAlert(WebView browser, String paramString1, String paramString2, JsResult paramResult) {
		// Returns true so the WebView shows no dialog of its own. The dialog cannot be cancelled,
		// only closed with its button, which confirms the result so that the page's script goes on.
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity).setTitle(2131165219).setMessage(paramString2).setNegativeButton(2131165220, new JsAlertDismissListener(this, paramResult));
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
		return true;
	}
}
