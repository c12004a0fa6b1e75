/*
 * Builds the Weibo detail screen for WeiboDetailPageActivity and starts its first load. It
 * inflates weibo_detail_main into itself and hands each widget to the activity through static
 * setters. It then sets up the shared title bar and its listeners, shows a spinner dialog and
 * starts the activity's load task on a new thread. All setters run before that thread starts, so
 * any widget the task reads is already assigned.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.WeiboDetailPageActivity;
import cn.ralrotra.client1846095.component.MyListView;
import cn.ralrotra.client1846095.component.MyScrollView;

/**
 * 微博详情界面包装类
 */
public final class WeiboDetailView extends RelativeLayout {
    final WeiboDetailPageActivity activity;

    public WeiboDetailView(WeiboDetailPageActivity a, Context context) {
        super(context);

        activity = a;

        WeiboDetailView.this.inflate(context, R.layout.weibo_detail_main, WeiboDetailView.this);

        // The outer scroll view must be stored, because the touch listener below is attached to it
        // through getScrollView.
        WeiboDetailPageActivity.setScrollView(activity, (MyScrollView) findViewById(R.id.weibo_detail_of_detail_outscrollview));
        WeiboDetailPageActivity.setAvatarImage(activity, (ImageView) findViewById(R.id.avatar_image_view));
        WeiboDetailPageActivity.setNameText(activity, (TextView) findViewById(R.id.weibo_detail_name_text_view));
        WeiboDetailPageActivity.setOldContentLayout(activity, (RelativeLayout) findViewById(R.id.weibo_detail_oldContent_layout));
        WeiboDetailPageActivity.setImageLayout(activity, (RelativeLayout) findViewById(R.id.weibo_detail_imgLayout_layout));
        WeiboDetailPageActivity.setContentLayout(activity, (RelativeLayout) findViewById(R.id.weibo_detail_content_layout));
        WeiboDetailPageActivity.setWeiboTagText(activity, (TextView) findViewById(R.id.weibo_detail_weibotag_textView));
        WeiboDetailPageActivity.setContentImage(activity, (ImageView) findViewById(R.id.weibo_detail_content_image_view));

        // Each lookup is cast to its expected type, so an id whose view has another type in
        // weibo_detail_main throws ClassCastException here.
        WeiboDetailPageActivity.setMyInSendLayout(activity, (RelativeLayout) findViewById(R.id.weibo_detail_myinsend_layout));
        WeiboDetailPageActivity.setMyInSendNameText(activity, (TextView) findViewById(R.id.weibo_detail_myinsend_name_txtview));
        WeiboDetailPageActivity.setBottomSubstanceText(activity, (TextView) findViewById(R.id.weibo_detail_bottom_info_substance));
        WeiboDetailPageActivity.setBottomAvatarImage(activity, (ImageView) findViewById(R.id.weibo_detail_bottom_info_avatar_image));

        WeiboDetailPageActivity.setMyDescText(activity, (TextView) findViewById(R.id.weibo_detail_bottom_mydesc_textview));
        WeiboDetailPageActivity.setHttpsText(activity, (TextView) findViewById(R.id.weibo_detail_bottom_https));
        WeiboDetailPageActivity.setFansNumText(activity, (TextView) findViewById(R.id.weibo_detail_bottom_fansnum));
        WeiboDetailPageActivity.setFollowNumText(activity, (TextView) findViewById(R.id.weibo_detail_bottom_gznum));
        WeiboDetailPageActivity.setBlogNumText(activity, (TextView) findViewById(R.id.weibo_detail_bottom_blognum));
        
        WeiboDetailPageActivity.setMessageListView(activity, (MyListView) findViewById(R.id.weibo_detail_messige_listview));

        // The list is stored first so its divider can be set to 1 pixel through the getter.
        WeiboDetailPageActivity.getMessageListView(activity).setDividerHeight(1);

        // initView runs after inflation; leftLayout, titlebar, btn_left and btn_menu are used only
        // after this call.
        activity.initView();

        activity.leftLayout.setVisibility(RelativeLayout.VISIBLE);
        activity.titlebar.setVisibility(RelativeLayout.VISIBLE);

        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_back1));

        activity.btn_left.setOnClickListener(new WeiboDetailBackClickListener(WeiboDetailView.this, activity));

        activity.btn_menu.setOnClickListener(new WeiboDetailMenuClickListener(WeiboDetailView.this, activity));

        activity.titlebar.setOnTouchListener(new WeiboDetailTitleTouchListener(WeiboDetailView.this, activity));

        WeiboDetailPageActivity.getScrollView(activity).setOnTouchListener(new WeiboDetailScrollTouchListener(WeiboDetailView.this, activity));

        // The dialog created here is stored on the activity, and WeiboDetailLoadListener later
        // shows the same stored dialog for load-more. It can be closed with back or a touch
        // outside it.
        WeiboDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
        WeiboDetailPageActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        WeiboDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.alert_submit_wait));
        WeiboDetailPageActivity.getProgressDialog(activity).setCancelable(true);
        WeiboDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        // Shown before the thread starts, so the spinner is already visible while the first load
        // runs.
        WeiboDetailPageActivity.getProgressDialog(activity).show();
        (new Thread(WeiboDetailPageActivity.getLoadTask(activity))).start();
    }
}
