// Stand-in for the zxing barcode scanner screen (com.google.zxing.client.android.CaptureActivity):
// a plain screen that shows the title of the ActionItem it was opened with. It has no camera and
// scans nothing.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ActionItem;

public class CaptureActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (item != null) text.setText(item.title);
		setContentView(text);
	}
}
