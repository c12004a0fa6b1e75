/*
 * Hosts one full-screen WebView with JavaScript on. It opens the SourceID extra, or the AppConfig
 * server URL when that extra is missing or empty. The back key walks the WebView's history and,
 * once there is none, asks before leaving.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AppConfig;
import unnamed.CancelClickListener;
import unnamed.ExitClickListener;

/**
 * The app as a PhoneGap-style web app: one WebView on SourceID (or the server's start page). The
 * back key goes back through the pages; on the first page it asks whether to leave the app.
 */
public class PhoneGap extends Activity
{
	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links loading inside this WebView instead of
		// handing them to another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		String url = getIntent().getStringExtra("SourceID");
		webView.loadUrl(url != null && url.length() > 0 ? url : AppConfig.getServerUrl(this, ""));
	}

	@Override
	public void onBackPressed()
	{
		if (webView.canGoBack())
			webView.goBack();
		else
			new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new ExitClickListener(this)).setNegativeButton(R.string.dialog_cancel, new CancelClickListener(this)).show();
	}
}
