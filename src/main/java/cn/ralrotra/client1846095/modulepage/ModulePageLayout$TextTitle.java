package cn.ralrotra.client1846095.modulepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.component.FrameTextView;

@SuppressLint("ViewConstructor")
class ModulePageLayout$TextTitle extends LinearLayout{

	final ModulePageLayout layout;
	FrameTextView text;
	/**
	 * Inflates text_title directly into this layout, so the Title view is looked up as a child of
	 * this view.
	 */
	public ModulePageLayout$TextTitle(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		inflate(context, R.layout.text_title, this);
		text = (FrameTextView)findViewById(R.id.Title);
	}
}
