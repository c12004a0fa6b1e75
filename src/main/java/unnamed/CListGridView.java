/*
 * Builds the two-column image-and-text grid screen and fills fields of the host activity that its
 * listeners and the page-load task read later: the grid view, action item, item width and progress
 * dialog. In inner mode the grid only gets a touch listener that hides the group's shared menu.
 * Otherwise the title bar, back button and menu button get listeners that finish the activity,
 * toggle its menu or hide it. Both modes get the paging scroll listener. The constructor ends by
 * showing a spinner and starting the first page load on a new thread, so every field that load
 * uses must be set before that point.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;
import cn.ralrotra.client1846095.CheckAlarmReceiver;
import cn.ralrotra.client1846095.R;

/**
 * 功能说明: 图文网格列表视图
 */
public final class CListGridView extends RelativeLayout{
	final CListGridImgTxtActivity activity;
	public CListGridView(CListGridImgTxtActivity activity, Context context) {
        super(context);
        this.activity = activity;
        //加载xml
        inflate(context, R.layout.clist_grid_view, this);

        // Read early because the branch below picks listeners by this flag; a missing extra gives
        // the titled, non-inner mode.
        activity.innerMode = activity.getIntent().getBooleanExtra("InnerMode", false);
        
        //重置新任务更新值
        CheckAlarmReceiver.newCount = 0;
        //初始化网格
        activity.gridView = (GridView)findViewById(R.id.list);
        activity.actionItem = (ActionItem)activity.getIntent().getSerializableExtra("ActionItem");
        //单个图片宽度
	    DisplayMetrics dm = new DisplayMetrics();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int screenWidth = dm.widthPixels;
	    // Fallback for when the display reports no width; without it itemWidth would be 0, whereas
	    // 280 gives 140-pixel items.
	    if(screenWidth == 0)
	    {
	    	screenWidth = 280;
	    }
	    // Half the screen per item for two columns, e.g. a 1080-pixel-wide screen gives itemWidth
	    // 540.
	    activity.itemWidth = screenWidth/2;
	    
	    //初始化标题
		if (activity.innerMode)//内嵌模式
		{
			activity.gridView.setOnTouchListener(new GridMenuTouchListener(this,activity));
		}
		else
		{	
			//1.初始化标题等参数
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
			activity.btn_left.setOnClickListener(new GridBackListener(this,activity));
			activity.btn_menu.setOnClickListener(new GridMenuListener(this,activity));
			
			//2.设置各种触摸和点击事件
			activity.titlebar.setOnTouchListener(new GridTitleTouchListener(this,activity));
			activity.gridView.setOnTouchListener(new GridTouchListener(this,activity));
		}
		activity.gridView.setOnScrollListener(new GridScrollListener(this,activity));    
		//设置进度条
	    activity.progressDialog = new ProgressDialog(context);
	    activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    activity.progressDialog.setMessage(activity.getString(R.string.loading));
	    activity.progressDialog.setCancelable(true);
	    activity.progressDialog.setCanceledOnTouchOutside(true);
	    activity.progressDialog.show();
	    new Thread(CListGridImgTxtActivity.getLoadTask(activity)).start();//自动初始化加载第一页
	}
}
