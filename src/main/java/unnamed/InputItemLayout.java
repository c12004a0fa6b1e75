package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.R;

/**
 * Form input row that inflates action_input and keeps its image, button, edit field and label,
 * read back through static getters that take the layout. Each view is looked up once in the
 * constructor, so a getter returns null if the layout has no view with that id. The activity
 * argument is not stored.
 */
public final class InputItemLayout extends LinearLayout {
	private ImageView imageView;
	private Button button;
	private EditText editText;
	private TextView textView;
	public static ImageView getImageView(InputItemLayout inputItemLayout){
		return inputItemLayout.imageView;
	}
	public static EditText getEditText(InputItemLayout inputItemLayout){
		return inputItemLayout.editText;
	}
	public static TextView getTextView(InputItemLayout inputItemLayout){
		return inputItemLayout.textView;
	}
	public static Button getButton(InputItemLayout inputItemLayout){
		return inputItemLayout.button;
	}
	public InputItemLayout(final ActionActivity activity, Context ctx) {
		super(ctx);
		inflate(ctx, R.layout.action_input, this);
		this.imageView =(ImageView) findViewById(R.id.input_image);
		this.button =(Button) findViewById(R.id.input_button);
		this.editText =(EditText) findViewById(R.id.input_edit);
		this.textView=(TextView) findViewById(R.id.input_label);
	}
}
