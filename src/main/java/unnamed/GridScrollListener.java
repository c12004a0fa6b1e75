/*
 * Pages the grid: when the last item comes into view it raises the activity's page number, shows
 * the spinner and starts the load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;

/**
 * 功能说明: 滚动事件
 */
final class GridScrollListener implements OnScrollListener{
	private CListGridView owner;
	//用来标记当前是哪个Item列
	private int lastFirstVisible;
	GridScrollListener(CListGridView owner,CListGridImgTxtActivity activity){
		this.owner = owner;
		this.lastFirstVisible = -1;
	}
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//不满一屏幕的不用向后加载了
		if(visibleItemCount < totalItemCount)
		{
			if( (firstVisibleItem+visibleItemCount) == totalItemCount)
			{
				// onScroll repeats while the end stays visible; e.g. first 10, 6 visible, 16 total
				// starts one load, not one per callback.
				if(firstVisibleItem != lastFirstVisible)
				{
					// No load past the last page or while one is already running.
					if(owner.activity.page < owner.activity.pageCount && !owner.activity.loading)
					{
						lastFirstVisible = firstVisibleItem;
						CListGridImgTxtActivity.setReload(owner.activity,false);
						owner.activity.page++;
						owner.activity.progressDialog.show();
				        new Thread(CListGridImgTxtActivity.getLoadTask(owner.activity)).start();//加载下一页
					}
				}
			}
		}
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
