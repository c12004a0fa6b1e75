package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.ActionActivity;

/**
 * Inflated row holding one check box, looked up once in the constructor and exposed through a
 * static getter.
 */
public final class CheckBoxLayout extends LinearLayout {
	private CheckBox checkBox;			
	public static CheckBox getCheckBox(CheckBoxLayout checkBoxLayout){
		return checkBoxLayout.checkBox;
	}		
	public CheckBoxLayout(final ActionActivity activity, Context ctx) {
		super(ctx);
		inflate(ctx, 2130903041, this);			
		this.checkBox =(CheckBox) findViewById(2131296265);	
	}
}
