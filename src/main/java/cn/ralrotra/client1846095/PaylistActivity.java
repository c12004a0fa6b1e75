/*
 * Payment screen. It reads the ActionItem extra for its title and lists one pay method through
 * PayMethodAdapter. The activity holds the pay result and the progress dialog, which other code
 * sets through static setters. The PayResultHandler is built with this activity when it is
 * constructed. closeProgress dismisses the dialog if it is showing and drops the reference.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayMethod;
import unnamed.PayMethodAdapter;
import unnamed.PayResult;
import unnamed.PayResultHandler;

/**
 * Payment (actionType 15): the pay methods; a choice fetches the order and pays it.
 */
public class PaylistActivity extends Activity
{
	public ActionItem actionItem;
	public ArrayList payMethods = new ArrayList();
	private PayResult payResult;
	private ProgressDialog progressDialog;
	private final PayResultHandler handler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The extra is required. Without it actionItem is null and this line throws.
		setTitle(actionItem.title);
		// The only method, with id 1. The adapter reads payMethods.
		payMethods.add(new PayMethod(this, getString(R.string.pay_method_1), 1));
		ListView list = new ListView(this);
		list.setAdapter(new PayMethodAdapter(this, this));
		setContentView(list);
	}

	public static PayResult getPayResult(PaylistActivity a)
	{
		return a.payResult;
	}

	public static void setPayResult(PaylistActivity a, PayResult r)
	{
		a.payResult = r;
	}

	public static PayResultHandler getHandler(PaylistActivity a)
	{
		return a.handler;
	}

	public static void setProgressDialog(PaylistActivity a, Object d)
	{
		// Anything that is not a ProgressDialog fails this cast with ClassCastException.
		a.progressDialog = (ProgressDialog) d;
	}

	public void closeProgress()
	{
		// Repeat calls do nothing once the dialog is gone, since the field is cleared either way.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
		progressDialog = null;
	}
}
