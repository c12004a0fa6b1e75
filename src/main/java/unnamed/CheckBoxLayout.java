package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.R;

/**
 * Row view that inflates action_checkbox and keeps its check box, which is read through the static
 * getter. The activity argument is not stored.
 */
public final class CheckBoxLayout extends LinearLayout {
	private CheckBox checkBox;			
	public static CheckBox getCheckBox(CheckBoxLayout checkBoxLayout){
		return checkBoxLayout.checkBox;
	}		
	public CheckBoxLayout(final ActionActivity activity, Context ctx) {
		super(ctx);
		inflate(ctx, R.layout.action_checkbox, this);			
		this.checkBox =(CheckBox) findViewById(R.id.action_check);	
	}
}
