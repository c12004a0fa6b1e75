package cn.ralrotra.client1846095.modulepage;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.R;

/**
 * Touch feedback for the row at pos: focused color on down, unchanged on move, style colors
 * restored on up or cancel.
 */
class MyLisstener4 implements View.OnTouchListener{
	final ModulePageLayout$WeiboWallAdapter adapter;
	final int pos;
	MyLisstener4(ModulePageLayout$WeiboWallAdapter adapter, int i)
	{
		this.adapter = adapter;
		this.pos = i;
	}
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			view.setBackgroundColor(view.getResources().getColor(R.color.focused));
		}
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        	
        } 
        else 
        {
        	if (adapter.moduleStyle.colorStyle != 0) {
        		view.setBackgroundColor(view.getResources().getColor(R.color.list_view_selector));
			}

	          adapter.layout.setBGColor(view,adapter.moduleStyle.colorStyle);
	          if(adapter.moduleStyle.colorStyle > 7){
					if(adapter.moduleStyle.colorStyle == 8)
					{
						// pos only chooses the even or odd color for styles 8 and 9.
						if(pos%2 == 0){
							view.setBackgroundColor(adapter.layout.colorSchema.bandEven);
						}
						else
						{
							view.setBackgroundColor(adapter.layout.colorSchema.bandOdd);
						}
					}else if(adapter.moduleStyle.colorStyle == 9){
						if (pos % 2 == 0){
							view.setBackgroundColor(adapter.layout.colorSchema.stripeEven);
						}					
						else{
							view.setBackgroundColor(adapter.layout.colorSchema.stripeOdd);
						}					
					}
				}	
        }
		// Returning false leaves the event unconsumed, so the row's click handling still runs.
		return false;
	}
	
}
