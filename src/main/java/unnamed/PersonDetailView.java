package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.PersonDetailPageActivity;
import cn.ralrotra.client1846095.component.MyListView;
import cn.ralrotra.client1846095.component.MyScrollView;

/**
 * Person detail page. The constructor binds every header, detail and row view into the activity,
 * then shows a progress dialog and starts loading.
 */
public final class PersonDetailView extends RelativeLayout
{
  final PersonDetailPageActivity activity;

  public PersonDetailView(PersonDetailPageActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, 2130903064, this);
    // InnerMode is read first because the branch below depends on it. It defaults to false when
    // the extra is absent.
    PersonDetailPageActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
    PersonDetailPageActivity.setScrollView(activity, (MyScrollView)findViewById(2131296339));
    PersonDetailPageActivity.setHeaderLayout(activity, (RelativeLayout)findViewById(2131296397));
    PersonDetailPageActivity.setHeaderImage(activity, (ImageView)findViewById(2131296398));
    PersonDetailPageActivity.setHeaderTitle(activity, (TextView)findViewById(2131296399));
    PersonDetailPageActivity.setHeaderSubtitle(activity, (TextView)findViewById(2131296400));
    PersonDetailPageActivity.setHeaderInfo(activity, (TextView)findViewById(2131296401));
    PersonDetailPageActivity.setDetailImage(activity, (ImageView)findViewById(2131296402));
    PersonDetailPageActivity.setDetailTitle(activity, (TextView)findViewById(2131296403));
    PersonDetailPageActivity.setDetailText(activity, (TextView)findViewById(2131296404));
    PersonDetailPageActivity.setFirstRow(activity, (RelativeLayout)findViewById(2131296405));
    PersonDetailPageActivity.setFirstRowLabel(activity, (TextView)findViewById(2131296406));
    PersonDetailPageActivity.setFirstRowValue(activity, (TextView)findViewById(2131296407));
    PersonDetailPageActivity.setSecondRow(activity, (RelativeLayout)findViewById(2131296408));
    PersonDetailPageActivity.setSecondRowLabel(activity, (TextView)findViewById(2131296409));
    PersonDetailPageActivity.setSecondRowValue(activity, (TextView)findViewById(2131296410));
    PersonDetailPageActivity.setThirdRow(activity, (RelativeLayout)findViewById(2131296411));
    PersonDetailPageActivity.setThirdRowLabel(activity, (TextView)findViewById(2131296412));
    PersonDetailPageActivity.setThirdRowValue(activity, (TextView)findViewById(2131296413));
    PersonDetailPageActivity.setListView(activity, (MyListView)findViewById(2131296414));
    PersonDetailPageActivity.getListView(activity).setDividerHeight(1);
    PersonDetailPageActivity.setActionButton(activity, (Button)findViewById(2131296415));
    // In inner mode no title bar, back button or menu is set up, and only the content touch
    // listener is attached.
    if (PersonDetailPageActivity.isInnerMode(activity))
    {
      PersonDetailPageActivity.getContentView(activity).setOnTouchListener(new ContentGroupTouchListener(this, activity));
    }
    else
    {
      // Outside inner mode the page gets the title bar, a back button that finishes and the menu,
      // and content touches go to the menu-hiding listener.
      activity.initView();
      activity.leftLayout.setVisibility(0);
      activity.titlebar.setVisibility(0);
      activity.btn_left.setImageDrawable(getResources().getDrawable(2130837562));
      activity.btn_left.setOnClickListener(new FinishClickListener(this, activity));
      activity.btn_menu.setOnClickListener(new PersonDetailMenuClickListener(this, activity));
      activity.titlebar.setOnTouchListener(new PersonDetailTitleTouchListener(this, activity));
      PersonDetailPageActivity.getContentView(activity).setOnTouchListener(new MenuBarHideTouchListener(this, activity));
    }
    // The dialog is created and shown before the load thread starts, so it is already up when
    // loading begins.
    PersonDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
    PersonDetailPageActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
    PersonDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(2131165371));
    // Back or an outside touch dismisses the dialog, but the load thread keeps running.
    PersonDetailPageActivity.getProgressDialog(activity).setCancelable(true);
    PersonDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
    PersonDetailPageActivity.getProgressDialog(activity).show();
    // Loading runs on its own thread, so the constructor returns without waiting for it.
    new Thread(PersonDetailPageActivity.getLoadTask(activity)).start();
  }
}
