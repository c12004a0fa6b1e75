package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.R;

/**
 * Toolbar row that inflates action_toolbar and keeps its left area, title area, image and button,
 * read back through static getters that take the layout. Each view is found once in the
 * constructor. The activity argument is not stored.
 */
public final class ToolbarLayout extends LinearLayout {
	private RelativeLayout leftLayout;		
	private RelativeLayout titleLayout;
	private ImageView imageView;
	private Button button;
	public static ImageView getImageView(ToolbarLayout toolbarLayout)
	{
		return toolbarLayout.imageView;
	}
	public static Button getButton(ToolbarLayout toolbarLayout)
	{
		return toolbarLayout.button;
	}
	public static RelativeLayout getLeftLayout(ToolbarLayout toolbarLayout){
		return toolbarLayout.leftLayout;
	}
	public static RelativeLayout getTitleLayout(ToolbarLayout toolbar){
		return toolbar.titleLayout;
	}
	public ToolbarLayout(final ActionActivity activity, Context ctx) {
		super(ctx);
		inflate(ctx, R.layout.action_toolbar, this);
		this.leftLayout = (RelativeLayout) findViewById(R.id.toolbar_left);
		this.titleLayout = (RelativeLayout) findViewById(R.id.toolbar_title);
		this.imageView=(ImageView)findViewById(R.id.toolbar_image);
		this.button=(Button)findViewById(R.id.toolbar_button);
	}
}
