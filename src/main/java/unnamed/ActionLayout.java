package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.R;

/**
 * Root view of the action screen. It inflates action_layout, stores the content container on the
 * activity and wires the listeners, then shows a loading dialog and starts the activity's loader
 * on a new thread. In inner mode (InnerMode extra, default false) only a content touch listener is
 * set, which hides the shared ContentActivityGroup menu. Otherwise the activity's own title bar,
 * back button and menu button are set up.
 */
public final class ActionLayout extends RelativeLayout {
	final ActionActivity activity;
    
	public ActionLayout(final ActionActivity activity, Context ctx) {
        super(ctx);
        this.activity=activity;
        inflate(ctx,R.layout.action_layout,this);	
        
        // init variables
		ActionActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
		// contentLayout must be set before either branch, since both attach a touch listener to
		// it.
		activity.contentLayout = (LinearLayout) findViewById(R.id.action_content);
		
		if (ActionActivity.isInnerMode(activity))
		{
			activity.contentLayout.setOnTouchListener(new ActionTouchListener(this, activity));
		}else{
			// init view
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.nav_back));
			activity.btn_left.setOnClickListener(new ActionBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new ActionMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new ActionMenuTouchListener(this, activity));
			activity.contentLayout.setOnTouchListener(new ActionContentTouchListener(this, activity));
		}
		
		// The dialog is stored on the activity before the loader thread starts because the loader
		// dismisses it, on success and on failure.
		activity.progressDialog = new ProgressDialog(ctx);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getString(R.string.loading_wait));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		
		// Reset before the thread starts; only the loader sets it back to true.
		activity.loaderFinished = false;
		new Thread(ActionActivity.getLoader(activity)).start();
    }
}
