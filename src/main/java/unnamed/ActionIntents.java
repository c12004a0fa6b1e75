/*
 * Turns an ActionItem into an Intent and starts it. buildIntent checks dynaId first, then
 * actionType, and for list and detail types uiControl. Screens of this app are marked with
 * checkflag and get the item's ids and parameters as extras. Dialer, browser and other-app intents
 * get FLAG_ACTIVITY_NEW_TASK instead. startAction, startActionFromActivity and
 * startActionForResult are the entry points, and type 4 skips buildIntent and runs an ActionTask
 * behind a progress dialog. The remaining helpers show a chooser dialog or start background load
 * tasks.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.CListActivity;
import cn.ralrotra.client1846095.CListFullActivity;
import cn.ralrotra.client1846095.CListGalleryActivity;
import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.CListGridImgTxtActivity;
import cn.ralrotra.client1846095.CListMapActivity;
import cn.ralrotra.client1846095.CShakeActivity;
import cn.ralrotra.client1846095.CommodityDetailPageActivity;
import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.ImageViewerActivity;
import cn.ralrotra.client1846095.PaylistActivity;
import cn.ralrotra.client1846095.PersonDetailPageActivity;
import cn.ralrotra.client1846095.WebActivity;
import cn.ralrotra.client1846095.WeiboDetailPageActivity;
import cn.ralrotra.client1846095.modulepage.ModulePageActivity;
import cn.ralrotra.client1846095.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionIntents
{
	/**
	 * Created when the class first loads, so it is bound to the Looper of that thread.
	 */
	static Handler handler=new Handler();
	/**
	 * Returns null when no branch builds an intent, for example actionType 16 or an unlisted type
	 * with dynaId of 0 or less; both start methods check for null before starting.
	 */
	public static Intent buildIntent(Context ctx,ActionItem item,String paramurl){
    	Intent i=null;
    	boolean checkflag = false;
		// A positive dynaId wins over actionType, and the module page gets the id and the raw
		// ActionParam.
		if (item.dynaId>0)
		{
			i = new Intent(ctx, ModulePageActivity.class);
			i.putExtra("DynaID", item.dynaId);
			i.putExtra("ActionParam", item.actionParam);
			checkflag = true;
		}			
		else if (item.actionType == 1)
		{
			Bundle bundle;
			// uiControl picks the list style; unlisted values, including 0, fall to CListActivity
			// with the UIControl extra.
			switch(item.uiControl)
			{
			case 1:
				i = new Intent(ctx, CListGridActivity.class);
				break;
			case 2:
				i = new Intent(ctx, CListGalleryActivity.class);
				break;
			case 3:
				i = new Intent(ctx, CListGridImgTxtActivity.class);
				break;
			case 4:
				i = new Intent(ctx, CListFullActivity.class);
				break;
			case 5:
				i = new Intent(ctx, CListActivity.class);
				i.putExtra("UIControl", item.uiControl);
				i.putExtra("BIGICON", true);
				break;
			case 6:
				i = new Intent(ctx, CListActivity.class);
				break;
			case 10:
				// The map screen is used only when the map_mode string resource equals "1";
				// otherwise a plain list gets UIControl 10.
				String s = ctx.getString(R.string.map_mode);
				if(s.equals("1"))
				{
					i = new Intent(ctx, CListMapActivity.class);
					bundle = new Bundle();
					bundle.putSerializable("ActionItem", item);
					i.putExtras(bundle);
				} else
				{
					i = new Intent(ctx, CListActivity.class);
					i.putExtra("UIControl", item.uiControl);
				}
				break;
			case 11:
			case 12:
			case 18:
			case 19:
				i = new Intent(ctx, CShakeActivity.class);
				bundle = new Bundle();
				bundle.putSerializable("ActionItem", item);
				i.putExtras(bundle);
				break;
			default:
				i = new Intent(ctx, CListActivity.class);
				i.putExtra("UIControl", item.uiControl);
				break;
			}
			// Set once after the switch because every list branch targets an activity of this app.
			checkflag = true;
		}
        else if (item.actionType==2)
        {
        	switch(item.uiControl)
        	{
        		case 0:
        			i=new Intent(ctx,ContentShowActivity.class);
        			checkflag = true;
        			break;
        		case 2:
        			i=new Intent(ctx,CommodityDetailPageActivity.class);
        			checkflag = true;
        			break;
        		case 3:
        			i=new Intent(ctx,WeiboDetailPageActivity.class);
        			checkflag = true;
        			break;
        		case 301:
        			i=new Intent(ctx,PersonDetailPageActivity.class);
        			checkflag = true;
        			break;
        		default:
        			i=new Intent(ctx,ContentShowActivity.class);
        			checkflag = true;
        			break;       
        	}
        }
        else if (item.actionType==3)
        {
        	i=new Intent(ctx,ActionActivity.class);
        	checkflag = true;
        }
    	else if(item.actionType==15)
        {
        	i=new Intent(ctx,PaylistActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("ActionItem",item);
            i.putExtras(bundle);
            checkflag = true;
        }
        else if(item.actionType==16)
        {
        	
        }
        else if (item.actionType==10) // 10 WEB
        {
        	i=new Intent(ctx,WebActivity.class);
        	// A "{0}" in sourceId is replaced by the username saved in the "login" preferences, or
        	// by an empty string if none is saved. The item itself is changed, so the copy, the
        	// SourceID extra and any later use of this item see the substituted text.
        	if (item.sourceId.indexOf("{0}")>=0)
        	{
        		String userid="";
        		SharedPreferences prefs = ctx.getSharedPreferences("login", Context.MODE_PRIVATE);
        		userid = prefs.getString("username", "");
        		item.sourceId=item.sourceId.replace("{0}", userid);
        	}
        	checkflag = true;
        }
        else if (item.actionType==14) // 14 Application
        {
        	// The package name is actionParam with the marker removed, so "&PackageID=x.y" gives
        	// "x.y".
        	String packagename = item.actionParam.replace("&PackageID=", "");
        	Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        	mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        	String act="";
        	AppLogger.log("CheckNewService", packagename);
        	// Scans every launcher activity and keeps the class name of the first one whose
        	// package matches.
        	List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(mainIntent, 0);
        	for (int k = 0; k < list.size(); k++) {
        		AppLogger.log("CheckNewService", list.get(k).activityInfo.packageName);
        		if (list.get(k).activityInfo.packageName.equals(packagename))
        		{
        			act = list.get(k).activityInfo.name;
        			break;
        		}
        	}
      
        	// With no match the item opens ContentShowActivity instead; with a match an explicit
        	// intent targets that app's launcher activity and, being unflagged, gets NEW_TASK
        	// below.
        	if (act.equals(""))
        	{
        		i=new Intent(ctx,ContentShowActivity.class);
        		checkflag = true;      
        	}
        	else
        	{
        		i=new Intent();
        		i.setClassName(packagename, act);
        	}
        }
        else if (item.actionType==11) // 11 Mpic
        {
        	i=new Intent(ctx,ImageViewerActivity.class);
        	checkflag = true;
        }
        else if (item.actionType==100) // 100 Call
        {
        	// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        	Uri uri = Uri.parse("tel:" + item.sourceId);
        	i = new Intent(android.content.Intent.ACTION_DIAL, uri);
        }
        else if (item.actionType==101 || item.actionType==102) // 101 URL 102 URLReboot
        {
        	// Types 101 and 102 are handled alike: sourceId is opened as a URI with ACTION_VIEW.
        	i = new Intent("android.intent.action.VIEW"); 
	        i.setData(Uri.parse(item.sourceId));
        }
        else if (item.actionType==103) // 103 CaptureCode
    	{
    		i=new Intent(ctx,CaptureActivity.class);
    		Bundle bundle=new Bundle();
            bundle.putSerializable("ActionItem",item);
            i.putExtras(bundle);
            checkflag = true;
    	}
 	    
        if (i!=null)
        {
        	if (checkflag)
        	{
        		// The copy gets paramurl appended while the ActionParam extra keeps the original:
        		// actionParam "&A=1" with paramurl "&B=2" gives "&A=1&B=2" in the copy but "&A=1"
        		// in ActionParam. This putExtra also replaces any "ActionItem" placed earlier
        		// through a Bundle, as for types 15 and 103.
        		ActionItem copy=item.copy();
        		copy.actionParam=item.actionParam+paramurl;
	            i.putExtra("ActionItem",copy);
	            i.putExtra("ZID", item.zid);
	            i.putExtra("ActionID", item.actionId);
				i.putExtra("SourceID", item.sourceId);
				i.putExtra("ActionParam", item.actionParam);
				if (!item.keepHistory)
				{
					// setFlags replaces all flags; NO_HISTORY keeps the screen off the back stack
					// once the user leaves it.
					i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				if (item.openInTab)
				{					
				}
        	}
        	else
        	{
        		// Intents for other apps or system screens get only NEW_TASK, and none of the item
        		// extras.
        		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	}
        }
        return i;
    }
    public static int startActionFromActivity(Activity ctx,ActionItem item)
	{
    	
    	// Uses an empty paramurl and a null binding, so a type 4 item started here reaches
    	// ActionTask with no bindings.
    	return startActionForResult(ctx, item,"",null);
	}
	public static int startAction(Context ctx,ActionItem item)
	{
		// Uses plain startActivity, so no result comes back. Type 4 is not handled by buildIntent,
		// so unless dynaId is positive nothing starts; the return value is always 0.
		Intent i=buildIntent(ctx,item,"");
		if(i!=null)ctx.startActivity(i);
		return 0;		
	}
	public static int startActionForResult(Activity ctx,ActionItem item,String paramurl,ActionBinding[] binding)
	{		
		Intent i=null;
		// Type 4 shows a cancelable spinner and hands it to ActionTask, which runs the action
		// itself; i stays null, so nothing is started here.
		if (item.actionType != 4)
		{
			i=buildIntent(ctx,item,paramurl);
		}
		else if (item.actionType == 4)
        {
			ProgressDialog d=new ProgressDialog(ctx);
			d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			d.setMessage(ctx.getString(R.string.loading_wait));
			d.setCancelable(true);
			d.setCanceledOnTouchOutside(true);
			d.show();
        	new ActionTask(binding,ctx,item,paramurl,d).start();
        }
		// Started for result with request code 60234, the same code ActionResultRunnable uses for
		// its alert screen.
		if (i!=null)ctx.startActivityForResult(i, 60234);
		return 0;
	}
	/**
	 * Every element must be an ActionItem because of the cast. Titles fill the first items.size()
	 * slots and the cancel text takes the last, so 2 items give 3 entries with cancel at index 2.
	 * Any exception from showing the dialog is swallowed.
	 */
	public static void showActionChooser(final Activity parent,final ArrayList items)
    {
        final CharSequence[] itemitle=new CharSequence[items.size()+1];
        for(int x=0;x<items.size();x++)
        {
        	itemitle[x] = ((ActionItem)(items.get(x))).title;
        }
        itemitle[itemitle.length-1]=parent.getString(R.string.dialog_cancel);
        
        AlertDialog.Builder b=new AlertDialog.Builder(parent);
        b.setTitle(parent.getString(R.string.choose_action));
        b.setItems(itemitle,new ActionItemChooser(itemitle,parent,items));
        try{        	
        	b.create().show();
        }catch (Exception e1){
        	
        }      
    }
	
	/**
	 * Loads the item with the given id in an ItemLoadTask.
	 */
	public static void showItem(Activity ctx,long itemid)
	{
		ItemLoadTask task=new ItemLoadTask(ctx);
		task.execute(itemid);
	}
	/**
	 * UrlLoadTask receives param first and provider second, the reverse of this method's parameter
	 * order.
	 */
	public static void fetchData(Activity ctx,String provider,String param)
	{
		UrlLoadTask task=new UrlLoadTask(ctx);
		task.execute(param,provider);
	}		
}
