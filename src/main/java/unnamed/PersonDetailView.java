/*
 * Builds the person detail page. It inflates the layout into itself and hands each header, detail,
 * row, list and button view to the activity through its static setters. In inner mode, read from
 * the "InnerMode" intent extra, only a touch listener goes on the content view. Otherwise the
 * activity's title bar is shown with a back button, a menu button and touch handlers. Finally, a
 * cancelable spinner dialog is shown and the activity's load task runs on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.PersonDetailPageActivity;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.component.MyListView;
import cn.ralrotra.client1846095.component.MyScrollView;

public final class PersonDetailView extends RelativeLayout
{
  final PersonDetailPageActivity activity;

  public PersonDetailView(PersonDetailPageActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.person_detail, this);
    // Inner mode is stored first because the branch below reads it back through isInnerMode; a
    // missing extra means false.
    PersonDetailPageActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
    // Each view is looked up in the just-inflated layout and stored on the activity, where getters
    // such as getListView read it back. Each of the three rows has a container, a label and a
    // value.
    PersonDetailPageActivity.setScrollView(activity, (MyScrollView)findViewById(R.id.person_scroll));
    PersonDetailPageActivity.setHeaderLayout(activity, (RelativeLayout)findViewById(R.id.person_header));
    PersonDetailPageActivity.setHeaderImage(activity, (ImageView)findViewById(R.id.person_header_image));
    PersonDetailPageActivity.setHeaderTitle(activity, (TextView)findViewById(R.id.person_header_title));
    PersonDetailPageActivity.setHeaderSubtitle(activity, (TextView)findViewById(R.id.person_header_subtitle));
    PersonDetailPageActivity.setHeaderInfo(activity, (TextView)findViewById(R.id.person_header_info));
    PersonDetailPageActivity.setDetailImage(activity, (ImageView)findViewById(R.id.person_detail_image));
    PersonDetailPageActivity.setDetailTitle(activity, (TextView)findViewById(R.id.person_detail_title));
    PersonDetailPageActivity.setDetailText(activity, (TextView)findViewById(R.id.person_detail_text));
    PersonDetailPageActivity.setFirstRow(activity, (RelativeLayout)findViewById(R.id.person_row1));
    PersonDetailPageActivity.setFirstRowLabel(activity, (TextView)findViewById(R.id.person_row1_label));
    PersonDetailPageActivity.setFirstRowValue(activity, (TextView)findViewById(R.id.person_row1_value));
    PersonDetailPageActivity.setSecondRow(activity, (RelativeLayout)findViewById(R.id.person_row2));
    PersonDetailPageActivity.setSecondRowLabel(activity, (TextView)findViewById(R.id.person_row2_label));
    PersonDetailPageActivity.setSecondRowValue(activity, (TextView)findViewById(R.id.person_row2_value));
    PersonDetailPageActivity.setThirdRow(activity, (RelativeLayout)findViewById(R.id.person_row3));
    PersonDetailPageActivity.setThirdRowLabel(activity, (TextView)findViewById(R.id.person_row3_label));
    PersonDetailPageActivity.setThirdRowValue(activity, (TextView)findViewById(R.id.person_row3_value));
    PersonDetailPageActivity.setListView(activity, (MyListView)findViewById(R.id.person_list));
    // The divider is set only after the list has been stored, because it is reached through the
    // getter.
    PersonDetailPageActivity.getListView(activity).setDividerHeight(1);
    PersonDetailPageActivity.setActionButton(activity, (Button)findViewById(R.id.person_action));
    // getContentView has no setter call in this constructor, so the activity must already provide
    // a non-null content view before this branch runs.
    if (PersonDetailPageActivity.isInnerMode(activity))
    {
      PersonDetailPageActivity.getContentView(activity).setOnTouchListener(new ContentGroupTouchListener(this, activity));
    }
    else
    {
      // Only outside inner mode does this view call initView and show and wire the title bar; in
      // inner mode the title bar is left untouched here.
      activity.initView();
      activity.leftLayout.setVisibility(View.VISIBLE);
      activity.titlebar.setVisibility(View.VISIBLE);
      activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.nav_back));
      activity.btn_left.setOnClickListener(new FinishClickListener(this, activity));
      activity.btn_menu.setOnClickListener(new PersonDetailMenuClickListener(this, activity));
      activity.titlebar.setOnTouchListener(new PersonDetailTitleTouchListener(this, activity));
      PersonDetailPageActivity.getContentView(activity).setOnTouchListener(new MenuBarHideTouchListener(this, activity));
    }
    // The dialog is created and shown before the load thread starts, so it is already visible when
    // loading begins. Back or a tap outside dismisses it because of the two cancel settings.
    PersonDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
    PersonDetailPageActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
    PersonDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loading_wait));
    PersonDetailPageActivity.getProgressDialog(activity).setCancelable(true);
    PersonDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
    PersonDetailPageActivity.getProgressDialog(activity).show();
    // Loading runs on a new thread each time this view is built, so the constructor returns
    // without waiting for data.
    new Thread(PersonDetailPageActivity.getLoadTask(activity)).start();
  }
}
