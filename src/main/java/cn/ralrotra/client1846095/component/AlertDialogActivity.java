/*
 * Builds a vertical box: the ReturnCode text, a button labelled with the ActionItem extra's title
 * that starts that action through ActionIntents, and a cancel button that only closes the screen.
 */
package cn.ralrotra.client1846095.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionIntents;
import unnamed.ActionItem;

/**
 * An action's result with its follow-up action (ReturnCode message, Status, ActionItem extras):
 * the follow-up button starts that action, the other closes.
 */
public class AlertDialogActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The ActionItem extra is required, because its title labels the follow-up button as the
		// screen is built.
		final ActionItem next = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout box = new LinearLayout(this);
		box.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(this);
		message.setText(getIntent().getStringExtra("ReturnCode"));
		Button follow = new Button(this);
		follow.setText(next.title);
		follow.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				ActionIntents.startActionFromActivity(AlertDialogActivity.this, next);
				// Finishing right after starting the follow-up leaves this screen off the back
				// stack, so back does not return to it.
				finish();
			}
		});
		Button close = new Button(this);
		close.setText(android.R.string.cancel);
		close.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
		box.addView(message);
		box.addView(follow);
		box.addView(close);
		setContentView(box);
	}
}
