package cn.ralrotra.client1846095.modulepage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client1846095.BaseActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.component.MyGallery;

import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.ColorSchema;
import unnamed.FeedItem;
import unnamed.HttpHelper;
import unnamed.ImageDownloader;
import unnamed.ModuleItem;
import unnamed.ModuleStyle;

/**
 * A module page: loads the page of its DynaID from the server and stacks one part for each
 * module, in the server's order. Feed modules (Channelnavigate_V, ImagetxtSummary, WeiboWall)
 * hold FeedItems, the others ModuleItems.
 */
public class ModulePageLayout extends ScrollView
{
	public Activity context;
	public ColorSchema colorSchema = new ColorSchema();
	public Bitmap graybmp;
	public ImageDownloader imageDownloader = new ImageDownloader();
	public int screenWidth;
	public String title = "";
	final int dynaId;
	final String actionParam;
	final LinearLayout body;
	final Handler handler = new Handler();
	final ArrayList<Thread> carousels = new ArrayList<Thread>();

	public ModulePageLayout(Activity context, int dynaId, String actionParam)
	{
		super(context);
		this.context = context;
		this.dynaId = dynaId;
		this.actionParam = actionParam == null ? "" : actionParam;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels > 0 ? dm.widthPixels : 320;
		body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Asks the server for the page in the background and builds it on the main thread. */
	public void load()
	{
		new Thread()
		{
			public void run()
			{
				final String answer = HttpHelper.fetch(context, AppConfig.getServerUrl(context, "") + "/content/Module."
						+ AppConfig.pageExtension + "?DynaID=" + dynaId + "&ActionParam=" + URLEncoder.encode(actionParam)
						+ AppConfig.getCommonParams(context), 0, false, true);
				handler.post(new Runnable()
				{
					public void run()
					{
						show(answer);
					}
				});
			}
		}.start();
	}

	void show(String answer)
	{
		body.removeAllViews();
		ApiStatus status = ApiStatus.of(answer);
		JSONObject page = null;
		try
		{
			page = new JSONObject(answer);
		}
		catch (Exception e)
		{
		}
		if (!status.success || page == null)
		{
			// A failed load shows the server's message; a tap asks again.
			TextView message = new TextView(context);
			message.setText(status.message);
			message.setPadding(20, 40, 20, 40);
			message.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					load();
				}
			});
			body.addView(message);
			return;
		}
		title = page.optString("title");
		// Inside ContentActivityGroup the group's title shows the page's.
		if (context instanceof BaseActivity && ((BaseActivity)context).titleText != null)
			((BaseActivity)context).titleText.setText(Html.fromHtml(title));
		else if (context.getIntent().getBooleanExtra("InnerMode", false) && ContentActivityGroup.titleText != null)
			ContentActivityGroup.titleText.setText(Html.fromHtml(title));
		colorSchema = new ColorSchema(page.optJSONObject("colorSchema"));
		JSONArray modules = page.optJSONArray("modules");
		for (int i = 0; modules != null && i < modules.length(); i++)
		{
			JSONObject m = modules.optJSONObject(i);
			if (m == null)
				continue;
			String kind = m.optString("kind");
			boolean feed = kind.equals("Channelnavigate_V") || kind.equals("ImagetxtSummary") || kind.equals("WeiboWall");
			ArrayList items = new ArrayList();
			JSONArray a = m.optJSONArray("items");
			for (int j = 0; a != null && j < a.length(); j++)
				if (a.optJSONObject(j) != null)
					items.add(feed ? new FeedItem(a.optJSONObject(j)) : new ModuleItem(a.optJSONObject(j)));
			View part = buildModule(kind, new ModuleStyle(m.optJSONObject("style")), items);
			if (part != null)
			{
				part.setTag(kind);
				body.addView(part, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			else
				AppLogger.debug("ModulePage", "unknown module " + kind);
		}
	}

	/** The part of one module, or null for a kind this app does not know. */
	View buildModule(String kind, ModuleStyle style, ArrayList items)
	{
		if (kind.equals("CarouselsAuto"))
		{
			ModulePageLayout$CarouselsAuto v = new ModulePageLayout$CarouselsAuto(this, context);
			gallery(v.gallery, items, ModulePageLayout$GalleryCItemAdapter.GALLERYTYPE_AUTO, style);
			startCarousel(new ModulePageLayout$2(this, v, items, style));
			return v;
		}
		if (kind.equals("CarouselsManual"))
		{
			ModulePageLayout$CarouselsManual v = new ModulePageLayout$CarouselsManual(this, context);
			gallery((MyGallery)v.findViewById(2131296487), items, ModulePageLayout$GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
			return v;
		}
		if (kind.equals("SingleCarousels_Dot"))
		{
			ModulePageLayout$SingleCarousels_Dot v = new ModulePageLayout$SingleCarousels_Dot(this, context);
			gallery(v.gallery, items, ModulePageLayout$GalleryCItemAdapter.GALLERYTYPE_DOT, style);
			v.pageView.setPageCount(items.size());
			v.gallery.setOnItemSelectedListener(new ModulePageLayout$5(this, v));
			startCarousel(new ModulePageLayout$7(this, v, items));
			return v;
		}
		if (kind.equals("Channelnavigate_H"))
		{
			ModulePageLayout$Channelnavigate_H v = new ModulePageLayout$Channelnavigate_H(this, context);
			v.grid.setNumColumns(Math.max(1, style.columns));
			v.grid.setAdapter(new ModulePageLayout$GalleryCItemAdapter(this, context, items, ModulePageLayout$GalleryCItemAdapter.GALLERYTYPE_NORMAL, style));
			v.grid.setOnItemClickListener(new ModulePageLayout$6(this, items));
			return v;
		}
		if (kind.equals("Channelnavigate_V"))
		{
			ModulePageLayout$Channelnavigate_V v = new ModulePageLayout$Channelnavigate_V(this, context);
			v.list.setAdapter(new ModulePageLayout$TxtImageCItemAdapter(this, context, items, style));
			return v;
		}
		if (kind.equals("ImagetxtSummary"))
		{
			ModulePageLayout$ImagetxtSummary v = new ModulePageLayout$ImagetxtSummary(this, context);
			v.list.setAdapter(new ModulePageLayout$TxtImageCItemAdapter(this, context, items, style));
			return v;
		}
		if (kind.equals("WeiboWall"))
		{
			ModulePageLayout$WeiboWall v = new ModulePageLayout$WeiboWall(this, context);
			v.list.setAdapter(new ModulePageLayout$WeiboWallAdapter(this, context, items, style));
			return v;
		}
		if (kind.equals("Jigsaw"))
		{
			ModulePageLayout$Jigsaw v = new ModulePageLayout$Jigsaw(this, context, style.layoutName);
			ArrayList<ImageView> tiles = new ArrayList<ImageView>();
			findImages(v, tiles);
			for (int i = 0; i < tiles.size() && i < items.size(); i++)
				image(tiles.get(i), (ModuleItem)items.get(i), screenWidth / 2, 0, new ModulePageLayout$3(this, (ModuleItem)items.get(i)));
			return v;
		}
		if (kind.equals("Search"))
		{
			ModulePageLayout$Search v = new ModulePageLayout$Search(this, context);
			v.button.setOnClickListener(new ModulePageLayout$4(this, v, style));
			return v;
		}
		// The remaining kinds show one view for each item.
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		int columns = Math.max(1, style.columns);
		for (int i = 0; i < items.size(); i++)
		{
			ModuleItem item = (ModuleItem)items.get(i);
			View v;
			if (kind.equals("ImageLink"))
			{
				ModulePageLayout$ImageLink link = new ModulePageLayout$ImageLink(this, context);
				image(link.image, item, screenWidth, screenWidth / 4, new ModulePageLayout$3(this, item));
				v = link;
			}
			else if (kind.equals("ImageTitle"))
			{
				ModulePageLayout$ImageTitle t = new ModulePageLayout$ImageTitle(this, context);
				image(t.image, item, screenWidth, screenWidth / 8, new ModulePageLayout$8(this, item));
				v = t;
			}
			else if (kind.equals("TextLink"))
			{
				ModulePageLayout$TextLink t = new ModulePageLayout$TextLink(this, context);
				t.text.setText(Html.fromHtml(item.title));
				t.text.setTextColor(style.textColor);
				t.setOnClickListener(new ModulePageLayout$9(this, item));
				v = t;
			}
			else if (kind.equals("TextTitle"))
			{
				ModulePageLayout$TextTitle t = new ModulePageLayout$TextTitle(this, context);
				t.text.setText(Html.fromHtml(item.title));
				t.text.setTextColor(style.textColor);
				t.setOnClickListener(new ModulePageLayout$9(this, item));
				v = t;
			}
			else if (kind.equals("TextLabel"))
			{
				ModulePageLayout$TextLabel t = new ModulePageLayout$TextLabel(this, context, style, item.selected);
				t.text.setText(Html.fromHtml(item.title));
				t.setOnClickListener(new ModulePageLayout$9(this, item));
				v = t;
			}
			else
				return null;
			// Labels stand side by side, the given number of columns to a row.
			if (kind.equals("TextLabel"))
			{
				if (i % columns == 0)
				{
					row = new LinearLayout(context);
					column.addView(row);
				}
				row.addView(v);
			}
			else
				column.addView(v);
		}
		return column;
	}

	private void gallery(MyGallery g, ArrayList items, int type, ModuleStyle style)
	{
		g.setAdapter(new ModulePageLayout$GalleryCItemAdapter(this, context, items, type, style));
		g.setOnItemClickListener(new ModulePageLayout$6(this, items));
	}

	private void image(ImageView view, ModuleItem item, int w, int h, View.OnClickListener click)
	{
		if (h > 0)
			view.getLayoutParams().height = h;
		if (!item.imageUrl.equals(""))
			imageDownloader.display(context, AppLogger.buildImageUrl(context, item.imageUrl, w, h), view, graybmp, 0, 0, null, 0);
		view.setOnClickListener(click);
	}

	private static void findImages(View v, ArrayList<ImageView> found)
	{
		if (v instanceof ImageView)
			found.add((ImageView)v);
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
				findImages(((ViewGroup)v).getChildAt(i), found);
	}

	/** A carousel turns in a thread of its own for as long as the app runs. */
	private void startCarousel(Runnable turn)
	{
		Thread t = new Thread(turn);
		t.setDaemon(true);
		t.start();
		carousels.add(t);
	}

	/** Ends the carousels' turns when the page is destroyed. */
	public void stopCarousels()
	{
		for (Thread t : carousels)
			t.interrupt();
	}

	/**
	 * Paints a view in colour style n and returns the text colour that goes with it. Style 0
	 * keeps the view's own background.
	 */
	public int setBGColor(View v, int colorStyle)
	{
		if (colorStyle <= 0)
			return colorSchema.textColor;
		v.setBackgroundColor(colorSchema.background(colorStyle));
		return colorSchema.text(colorStyle);
	}
}
