/*
 * Builds a scrolling page out of server-defined modules. load fetches the page's JSON on a
 * background thread and posts it to the main thread, where show reads the title, colour schema and
 * modules. show hands each module to buildModule, which turns its kind into a view and wires up
 * adapters, image loading and click listeners. Everything built shares this layout's screenWidth,
 * imageDownloader, graybmp and colorSchema. Carousel threads are kept in carousels so
 * stopCarousels can interrupt them. The click listeners pick an item's action and either start it
 * or open ContentActivityGroup with the whole item.
 */
package cn.ralrotra.client1846095.modulepage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client1846095.BaseActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.component.FrameImageView;
import cn.ralrotra.client1846095.component.FrameTextView;
import cn.ralrotra.client1846095.component.MyGallery;
import cn.ralrotra.client1846095.component.MyGridView;
import cn.ralrotra.client1846095.component.MyListView;
import cn.ralrotra.client1846095.component.PointPageView;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ActionUrl;
import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.ColorSchema;
import unnamed.DensityHelper;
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
	/**
	 * This Activity is used for inflating views, starting activities and reading the InnerMode
	 * extra when the title is set.
	 */
	public Activity context;
	/**
	 * Holds the default schema until show replaces it with the page's own. setBGColor and
	 * TextLabel read it.
	 */
	public ColorSchema colorSchema = new ColorSchema();
	/**
	 * The placeholder passed to every imageDownloader.display call on this page. No code in this
	 * class assigns it.
	 */
	public Bitmap graybmp;
	public ImageDownloader imageDownloader = new ImageDownloader();
	/**
	 * Drives every size on the page: gallery cells, image heights, jigsaw height and label widths.
	 */
	public int screenWidth;
	public String title = "";
	final int dynaId;
	final String actionParam;
	final LinearLayout body;
	/**
	 * Created while the layout is constructed in onCreate, so it posts to the main thread's
	 * looper. That is where show must run, because it touches views.
	 */
	final Handler handler = new Handler();
	/**
	 * Each carousel thread is added when it starts, so that stopCarousels can reach it.
	 */
	final ArrayList<Thread> carousels = new ArrayList<Thread>();

	public ModulePageLayout(Activity context, int dynaId, String actionParam)
	{
		super(context);
		this.context = context;
		this.dynaId = dynaId;
		// A null extra becomes "" so that URLEncoder.encode in load always gets a string.
		this.actionParam = actionParam == null ? "" : actionParam;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The width falls back to 320 px when the display reports none, so that later divisions
		// and sizes never start from 0.
		screenWidth = dm.widthPixels > 0 ? dm.widthPixels : 320;
		body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView holds a single child, so every module goes into body rather than into this
		// view.
		addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Asks the server for the page in the background and builds it on the main thread. */
	public void load()
	{
		new Thread()
		{
			public void run()
			{
				// The request is the server base plus /content/Module with the configured
				// extension, DynaID, the URL-encoded ActionParam and the app's common parameters.
				// The fetch blocks, which is why it runs off the main thread.
				final String answer = HttpHelper.fetch(context, AppConfig.getServerUrl(context, "") + "/content/Module."
						+ AppConfig.pageExtension + "?DynaID=" + dynaId + "&ActionParam=" + URLEncoder.encode(actionParam)
						+ AppConfig.getCommonParams(context), 0, false, true);
				// The reply is handed back to the main thread, because building views must happen
				// there.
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
		// Clearing first means a retry started by tapping the error message replaces the old
		// content instead of stacking under it.
		body.removeAllViews();
		ApiStatus status = ApiStatus.of(answer);
		JSONObject page = null;
		try
		{
			// A reply that is not JSON leaves page null. The check below then treats it like a
			// failed status.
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
		// optString gives "" for a missing title, so fromHtml below always gets a string.
		title = page.optString("title");
		// Inside ContentActivityGroup the group's title shows the page's.
		if (context instanceof BaseActivity && ((BaseActivity)context).titleText != null)
			((BaseActivity)context).titleText.setText(Html.fromHtml(title));
		else if (context.getIntent().getBooleanExtra("InnerMode", false) && ContentActivityGroup.titleText != null)
			ContentActivityGroup.titleText.setText(Html.fromHtml(title));
		// The schema must be replaced before any module is built, because TextLabel and setBGColor
		// read colours while building.
		colorSchema = new ColorSchema(page.optJSONObject("colorSchema"));
		JSONArray modules = page.optJSONArray("modules");
		// A missing modules array gives an empty body with no error shown.
		for (int i = 0; modules != null && i < modules.length(); i++)
		{
			JSONObject m = modules.optJSONObject(i);
			// Entries that are not JSON objects are skipped without a log.
			if (m == null)
				continue;
			String kind = m.optString("kind");
			boolean feed = kind.equals("Channelnavigate_V") || kind.equals("ImagetxtSummary") || kind.equals("WeiboWall");
			ArrayList items = new ArrayList();
			JSONArray a = m.optJSONArray("items");
			// Non-object items are dropped, so an item's list position can be lower than its JSON
			// index. Adapters and click listeners all use the list position.
			for (int j = 0; a != null && j < a.length(); j++)
				if (a.optJSONObject(j) != null)
					items.add(feed ? new FeedItem(a.optJSONObject(j)) : new ModuleItem(a.optJSONObject(j)));
			// The style is built even when the module has no style object, in which case a null
			// JSONObject is passed.
			View part = buildModule(kind, new ModuleStyle(m.optJSONObject("style")), items);
			if (part != null)
			{
				// Each part is tagged with its kind, so a module can later be found by its kind.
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
		// Kinds are matched one at a time; the first match builds and returns its view. Anything
		// not matched here falls through to the per-item kinds below.
		if (kind.equals("CarouselsAuto"))
		{
			CarouselsAuto v = new CarouselsAuto(this, context);
			gallery(v.gallery, items, GalleryCItemAdapter.GALLERYTYPE_AUTO, style);
			// The turn thread starts at once and sleeps 3 s before its first scroll.
			startCarousel(new AutoCarouselTurn(this, v, items, style));
			return v;
		}
		if (kind.equals("CarouselsManual"))
		{
			CarouselsManual v = new CarouselsManual(this, context);
			// The gallery is found again by id inside the inflated carousel layout.
			gallery((MyGallery)v.findViewById(R.id.carousel_gallery), items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
			return v;
		}
		if (kind.equals("SingleCarousels_Dot"))
		{
			SingleCarousels_Dot v = new SingleCarousels_Dot(this, context);
			gallery(v.gallery, items, GalleryCItemAdapter.GALLERYTYPE_DOT, style);
			// The indicator gets one dot per item, matching the one-dot-per-position rule in
			// movePoint.
			v.pageView.setPageCount(items.size());
			v.gallery.setOnItemSelectedListener(new DotSelectedListener(this, v));
			startCarousel(new DotCarouselTurn(this, v, items));
			return v;
		}
		if (kind.equals("Channelnavigate_H"))
		{
			Channelnavigate_H v = new Channelnavigate_H(this, context);
			// The grid gets at least one column, so a style with 0 or negative columns shows one
			// column.
			v.grid.setNumColumns(Math.max(1, style.columns));
			v.grid.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style));
			// The click listener reads the same items list as the adapter, so grid positions map
			// straight to items.
			v.grid.setOnItemClickListener(new GalleryCellClickListener(this, items));
			return v;
		}
		if (kind.equals("Channelnavigate_V"))
		{
			Channelnavigate_V v = new Channelnavigate_V(this, context);
			// These kinds hold FeedItems, because show builds FeedItems for them.
			v.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
			return v;
		}
		if (kind.equals("ImagetxtSummary"))
		{
			ImagetxtSummary v = new ImagetxtSummary(this, context);
			v.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
			return v;
		}
		if (kind.equals("WeiboWall"))
		{
			WeiboWall v = new WeiboWall(this, context);
			v.list.setAdapter(new WeiboWallAdapter(this, context, items, style));
			return v;
		}
		if (kind.equals("Jigsaw"))
		{
			// The jigsaw's layout is named by the style.
			Jigsaw v = new Jigsaw(this, context, style.layoutName);
			ArrayList<ImageView> tiles = new ArrayList<ImageView>();
			// Tiles are collected depth-first in layout order. Tile i gets item i, and any tiles
			// or items left over are ignored.
			findImages(v, tiles);
			for (int i = 0; i < tiles.size() && i < items.size(); i++)
				image(tiles.get(i), (ModuleItem)items.get(i), screenWidth / 2, 0, new ImageLinkClickListener(this, (ModuleItem)items.get(i)));
			return v;
		}
		if (kind.equals("Search"))
		{
			Search v = new Search(this, context);
			v.button.setOnClickListener(new SearchClickListener(this, v, style));
			return v;
		}
		// The remaining kinds show one view for each item.
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		// At least one column keeps i % columns below from dividing by zero.
		int columns = Math.max(1, style.columns);
		for (int i = 0; i < items.size(); i++)
		{
			ModuleItem item = (ModuleItem)items.get(i);
			View v;
			if (kind.equals("ImageLink"))
			{
				ImageLink link = new ImageLink(this, context);
				// Link images are a quarter of the screen width tall, for example 180 px on 720.
				// Title images below use an eighth, 90 px.
				image(link.image, item, screenWidth, screenWidth / 4, new ImageLinkClickListener(this, item));
				v = link;
			}
			else if (kind.equals("ImageTitle"))
			{
				ImageTitle t = new ImageTitle(this, context);
				image(t.image, item, screenWidth, screenWidth / 8, new ImageTitleClickListener(this, item));
				v = t;
			}
			else if (kind.equals("TextLink"))
			{
				TextLink t = new TextLink(this, context);
				t.text.setText(Html.fromHtml(item.title));
				t.text.setTextColor(style.textColor);
				t.setOnClickListener(new TextItemClickListener(this, item));
				v = t;
			}
			else if (kind.equals("TextTitle"))
			{
				TextTitle t = new TextTitle(this, context);
				t.text.setText(Html.fromHtml(item.title));
				t.text.setTextColor(style.textColor);
				t.setOnClickListener(new TextItemClickListener(this, item));
				v = t;
			}
			else if (kind.equals("TextLabel"))
			{
				// The item's selected flag picks the label's style and text colour.
				TextLabel t = new TextLabel(this, context, style, item.selected);
				t.text.setText(Html.fromHtml(item.title));
				t.setOnClickListener(new TextItemClickListener(this, item));
				v = t;
			}
			else
				return null;
			// Labels stand side by side, the given number of columns to a row.
			if (kind.equals("TextLabel"))
			{
				// A new row starts at every multiple of columns: with 3 columns, items 0, 3 and 6
				// each open a row. Item 0 always opens one, so row is never null at the addView
				// below.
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
		// The adapter and the click listener share the items list, so a position means the same
		// item in both.
		g.setAdapter(new GalleryCItemAdapter(this, context, items, type, style));
		g.setOnItemClickListener(new GalleryCellClickListener(this, items));
	}

	private void image(ImageView view, ModuleItem item, int w, int h, View.OnClickListener click)
	{
		// A height of 0 or less keeps the height from the layout.
		if (h > 0)
			view.getLayoutParams().height = h;
		// With an empty url nothing is loaded, and the view keeps what its layout shows. The click
		// listener is still set.
		if (!item.imageUrl.equals(""))
			imageDownloader.display(context, AppLogger.buildImageUrl(context, item.imageUrl, w, h), view, graybmp, 0, 0, null, 0);
		view.setOnClickListener(click);
	}

	/**
	 * Walks the tree depth-first and collects every ImageView, subclasses included, in child
	 * order. The search does not go inside ImageViews, since they are not ViewGroups.
	 */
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
		// A daemon thread does not keep the process alive on its own.
		t.setDaemon(true);
		t.start();
		carousels.add(t);
	}

	/** Ends the carousels' turns when the page is destroyed. */
	public void stopCarousels()
	{
		// An interrupt makes the thread's current or next Thread.sleep throw InterruptedException,
		// and the run loop returns on that.
		for (Thread t : carousels)
			t.interrupt();
	}

	/**
	 * Paints a view in colour style n and returns the text colour that goes with it. Style 0
	 * keeps the view's own background.
	 */
	public int setBGColor(View v, int colorStyle)
	{
		// Style 0 or below leaves the background alone and returns the schema's default text
		// colour.
		if (colorStyle <= 0)
			return colorSchema.textColor;
		// Any style above 0 sets the background and returns the text colour that the schema pairs
		// with that style.
		v.setBackgroundColor(colorSchema.background(colorStyle));
		return colorSchema.text(colorStyle);
	}

	/**
	 * Gallery scrolled by AutoCarouselTurn, which starts backwards. The
	 * arrow layout is hidden.
	 */
	static class CarouselsAuto extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		/**
		 * Starts true, so the first turn calls scrollPrevious. At position 0 this flips the
		 * direction to forward.
		 */
		boolean backwards = true;
		MyGallery gallery;
		private RelativeLayout arrowlayout;

		public CarouselsAuto(ModulePageLayout pageLayout, Context context)
		{
			super(context);
			this.pageLayout = pageLayout;
			// The carousel layout is inflated into this view, so findViewById below searches its
			// children.
			inflate(context, R.layout.module_carousel, this);
			this.gallery = ((MyGallery)findViewById(R.id.carousel_gallery));
			this.arrowlayout = ((RelativeLayout)findViewById(R.id.carousel_arrows));
			this.arrowlayout.setVisibility(View.GONE);
			this.gallery.setSpacing(-1);
		}
	}

	/**
	 * Uses the same layout as the carousels, but with zero spacing and nothing here that scrolls it.
	 */
	static class CarouselsManual extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		private MyGallery gallery;

		public CarouselsManual(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_carousel, this);
			this.gallery = ((MyGallery)findViewById(R.id.carousel_gallery));
			this.gallery.setSpacing(0);
		}
	}

	/**
	 * Single-image carousel with a dot indicator. DotCarouselTurn scrolls it and DotSelectedListener
	 * moves the dot. Scrolling begins backwards.
	 */
	static class SingleCarousels_Dot extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		private RelativeLayout arrowlayout;
		boolean backwards = true;
		MyGallery gallery;
		PointPageView pageView;

		public SingleCarousels_Dot(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_carousel, this);
			this.gallery = ((MyGallery)findViewById(R.id.carousel_gallery));
			this.arrowlayout = ((RelativeLayout)findViewById(R.id.carousel_arrows));
			this.pageView = ((PointPageView)findViewById(R.id.carousel_points));
			// Only this carousel variant shows the dot indicator.
			this.pageView.setVisibility(View.VISIBLE);
			this.arrowlayout.setVisibility(View.GONE);
			this.gallery.setSpacing(-1);
		}

		/**
		 * The gallery position goes straight to the indicator, one dot per position.
		 */
		public void movePoint(int index)
		{
			this.pageView.setPageIndex(index);
		}
	}

	/**
	 * Holds the inflated grid; nothing in this class fills it.
	 */
	static class Channelnavigate_H extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		MyGridView grid;

		public Channelnavigate_H(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_channel_grid, this);
			this.grid = ((MyGridView)findViewById(R.id.channel_grid));
		}
	}

	/**
	 * Holds the inflated list and shares its layout with ImagetxtSummary.
	 */
	static class Channelnavigate_V extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		MyListView list;

		public Channelnavigate_V(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_list, this);
			this.list = ((MyListView)findViewById(R.id.module_list_view));
		}
	}

	/**
	 * Holds the inflated list, using the same layout as Channelnavigate_V.
	 */
	static class ImagetxtSummary extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		MyListView list;

		public ImagetxtSummary(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_list, this);
			this.list = ((MyListView)findViewById(R.id.module_list_view));
		}
	}

	@SuppressLint("ViewConstructor")
	static class WeiboWall extends LinearLayout{

		final ModulePageLayout layout;
		MyListView list;
		/**
		 * Inflates module_weibo_wall into itself; list is the MyListView found by the WeiboWallList
		 * id.
		 */
		public WeiboWall(ModulePageLayout layout, Context context) {
			super(context);
			this.layout = layout;
			inflate(context, R.layout.module_weibo_wall, this);
			list = (MyListView)findViewById(R.id.WeiboWallList);
		}

	}

	static class Jigsaw extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		View view;

		/**
		 * The layout is found by name at run time. Height is always 5/8 of the screen width, e.g. 450 px
		 * on 720.
		 */
		public Jigsaw(ModulePageLayout layout, Context context, String layoutName)
		{
			super(context);
			this.pageLayout = layout;
			this.view = View.inflate(context, DensityHelper.getLayoutId(context, layoutName), this);
			// The jigsaw's width is fixed to the screen width, whatever its layout says.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layout.screenWidth, layout.screenWidth * 5 / 8);
			this.view.setLayoutParams(params);
		}
	}

	/**
	 * Text field and button; SearchClickListener reads the text from here when clicked.
	 */
	static class Search extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		TextView button;
		EditText text;

		public Search(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_search, this);
			this.text = ((EditText)findViewById(R.id.search_text));
			this.button = ((TextView)findViewById(R.id.search_button));
		}
	}

	/**
	 * Holds one framed image and shares its layout with ImageTitle.
	 */
	static class ImageLink extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		FrameImageView image;

		public ImageLink(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_image, this);
			this.image = ((FrameImageView)findViewById(R.id.module_image_view));
		}
	}

	/**
	 * Same inflated layout as ImageLink; only the class differs.
	 */
	static class ImageTitle extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		FrameImageView image;

		public ImageTitle(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_image, this);
			this.image = ((FrameImageView)findViewById(R.id.module_image_view));
		}
	}

	/**
	 * Holds a framed text view with the same layout as TextLabel but no styling here.
	 */
	static class TextLink extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		FrameTextView text;

		public TextLink(ModulePageLayout layout, Context context)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_text, this);
			this.text = ((FrameTextView)findViewById(R.id.module_text_view));
		}
	}

	@SuppressLint("ViewConstructor")
	static class TextTitle extends LinearLayout{

		final ModulePageLayout layout;
		FrameTextView text;
		/**
		 * Inflates text_title directly into this layout, so the Title view is looked up as a child of
		 * this view.
		 */
		public TextTitle(ModulePageLayout layout, Context context) {
			super(context);
			this.layout = layout;
			inflate(context, R.layout.text_title, this);
			text = (FrameTextView)findViewById(R.id.Title);
		}
	}

	static class TextLabel extends LinearLayout
	{
		final ModulePageLayout pageLayout;
		FrameTextView text;

		public TextLabel(ModulePageLayout layout, Context context, ModuleStyle moduleStyle, boolean selected)
		{
			super(context);
			this.pageLayout = layout;
			inflate(context, R.layout.module_text, this);
			this.text = ((FrameTextView)findViewById(R.id.module_text_view));
			// Width is fixed only when there are columns and the ratio code is above 1: (screenWidth - 20)
			// / columns - 3, so 720 px and 3 columns give 230. Code 3 also keeps it to one line.
			if ((moduleStyle.columns > 0) && (moduleStyle.imageRatio > 1))
			{
				this.text.getLayoutParams().width = ((layout.screenWidth - 20) / moduleStyle.columns - 3);
				if (moduleStyle.imageRatio == 3)
					this.text.setSingleLine(true);
			}
			// selected picks style 1 and the selected colour; otherwise style 2 and the normal colour.
			this.text.setStyle(moduleStyle, selected ? 1 : 2, layout.colorSchema);
			if (selected)
				this.text.setTextColor(moduleStyle.selectedTextColor);
			else
				this.text.setTextColor(moduleStyle.textColor);
			// Every label gets size 15 text and 10 px padding on each side, after the style has
			// been applied.
			this.text.setTextSize(15.0F);
			this.text.setPadding(10, 10, 10, 10);
			// 1 centres, 2 aligns left, 3 right, each centred vertically; other values keep the layout's
			// gravity.
			switch (moduleStyle.textAlign)
			{
			case 1:
				this.text.setGravity(Gravity.CENTER);
				break;
			case 2:
				this.text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				break;
			case 3:
				this.text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Runnable for an auto carousel. The direction, backwards, flips when
	 * the selected position reaches either end.
	 */
	static class AutoCarouselTurn
		implements Runnable
	{
		final ModulePageLayout pageLayout;
		final CarouselsAuto carouselsAuto;
		final ArrayList mitems;
		final ModuleStyle moduleStyle;

		AutoCarouselTurn(ModulePageLayout layout, CarouselsAuto carouselsAuto, ArrayList mitems, ModuleStyle moduleStyle)
		{
			this.pageLayout = layout;
			this.carouselsAuto = carouselsAuto;
			this.mitems = mitems;
			this.moduleStyle = moduleStyle;
		}

		@Override
		public void run()
		{
			// Scroll the gallery back and forth every three seconds, turning at either end, until the
			// thread is interrupted.
			while (true)
			{
				try
				{
					// Sleeping first means the first scroll comes 3 s after the thread starts.
					Thread.sleep(3000L);
				}
				catch (InterruptedException e)
				{
					// The page is gone: the turns end with it.
					e.printStackTrace();
					return;
				}
				if (this.carouselsAuto.backwards)
				{
					this.carouselsAuto.gallery.scrollPrevious();
					// Here the position is read after the scroll. Reaching 0 turns the carousel to
					// forward on the next pass.
					if (this.carouselsAuto.gallery.getSelectedItemPosition() <= 0)
						this.carouselsAuto.backwards = (!this.carouselsAuto.backwards);
				}
				else
				{
					this.carouselsAuto.gallery.scrollNext();
					// With several columns the last page ends early. 10 items in 3 columns turn at position 6,
					// while one column turns at 9.
					if (this.carouselsAuto.gallery.getSelectedItemPosition() >= this.mitems.size() - 1 - (this.moduleStyle.columns > 1 ? this.moduleStyle.columns : 0))
						this.carouselsAuto.backwards = (!this.carouselsAuto.backwards);
				}
			}
		}
	}

	/**
	 * Click handler for one module item.
	 */
	static class ImageLinkClickListener
		implements View.OnClickListener
	{
		final ModulePageLayout pageLayout;
		final ModuleItem item;

		ImageLinkClickListener(ModulePageLayout layout, ModuleItem item)
		{
			this.pageLayout = layout;
			this.item = item;
		}

		@Override
		public void onClick(View view)
		{
			// Items with null or empty actions ignore the click. A selected action wins over the first
			// one. With several actions the whole item opens in ContentActivityGroup, so an action only
			// runs directly when it is the only one.
			if ((this.item.actions != null) && (this.item.actions.size() > 0))
			{
				// The first action is the default when none is marked selected.
				ActionItem action = this.item.actions.get(0);
				for (int i = 0; i < this.item.actions.size(); i++)
					if (this.item.actions.get(i).selected)
					{
						action = this.item.actions.get(i);
						break;
					}
				if (this.item.actions.size() > 1)
				{
					Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
					// The whole item travels as an intent extra, so ModuleItem must be
					// Serializable or Parcelable.
					intent.putExtra("mitem", this.item);
					this.pageLayout.context.startActivity(intent);
					return;
				}
				// The action != null check guards against a null element in the actions list.
				if ((this.item.actions.size() == 1) && (action != null))
					ActionIntents.startAction(this.pageLayout.context, action);
			}
		}
	}

	/**
	 * Search button handler. It URL-encodes the typed text, puts it in place of every "{zhuiword}" in
	 * the style's search URL, and opens the result. Any exception is only printed.
	 */
	static class SearchClickListener
		implements View.OnClickListener
	{
		final ModulePageLayout pageLayout;
		final ModuleStyle moduleStyle;
		final Search search;

		SearchClickListener(ModulePageLayout layout, Search search, ModuleStyle moduleStyle)
		{
			this.pageLayout = layout;
			this.search = search;
			this.moduleStyle = moduleStyle;
		}

		@Override
		public void onClick(View view)
		{
			String keyword;
			ActionItem action;
			try
			{
				// Uses the one-argument encoder, so spaces become '+'; for example, "a b" becomes
				// "a+b".
				keyword = URLEncoder.encode(this.search.text.getText().toString());
				// String.replace swaps every literal "{zhuiword}"; a URL without it opens
				// unchanged.
				action = new ActionItem(new ActionUrl(this.moduleStyle.searchUrl.replace("{zhuiword}", keyword)));
				ActionIntents.startAction(this.pageLayout.context, action);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Keeps the dot indicator in step with the gallery, so each newly selected position moves the dot.
	 * Losing the selection changes nothing.
	 */
	static class DotSelectedListener
		implements AdapterView.OnItemSelectedListener
	{
		final ModulePageLayout pageLayout;
		final SingleCarousels_Dot singleCarousels_Dot;

		DotSelectedListener(ModulePageLayout layout, SingleCarousels_Dot singleCarousels_Dot)
		{
			this.pageLayout = layout;
			this.singleCarousels_Dot = singleCarousels_Dot;
		}

		@Override
		public void onItemSelected(AdapterView parent, View view, int position, long id)
		{
			this.singleCarousels_Dot.movePoint(position);
		}

		@Override
		public void onNothingSelected(AdapterView parent)
		{
		}
	}

	/**
	 * Item click handler; position indexes mitems directly.
	 */
	static class GalleryCellClickListener
		implements AdapterView.OnItemClickListener
	{
		final ModulePageLayout pageLayout;
		final ArrayList mitems;

		GalleryCellClickListener(ModulePageLayout layout, ArrayList mitems)
		{
			this.pageLayout = layout;
			this.mitems = mitems;
		}

		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id)
		{
			// Items with null or empty actions ignore the click.
			if ((((ModuleItem)this.mitems.get(position)).actions == null) || (((ModuleItem)this.mitems.get(position)).actions.size() <= 0))
				return;
			ModuleItem item = (ModuleItem)this.mitems.get(position);
			ActionItem action = item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++)
				if (item.actions.get(i).selected)
				{
					action = item.actions.get(i);
					break;
				}
			if (item.actions.size() > 1)
			{
				Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				this.pageLayout.context.startActivity(intent);
			}
			// After the ContentActivityGroup launch above, this returns because the size is not 1. A
			// single action is started directly instead.
			while ((item.actions.size() != 1) || (action == null))
				return;
			ActionIntents.startAction(this.pageLayout.context, action);
		}
	}

	/**
	 * Runnable for the dot carousel. Unlike the auto carousel, the position is read before scrolling,
	 * so the direction flips only after a scroll attempted from 0 or from size - 1 (9 for 10 items).
	 */
	static class DotCarouselTurn
		implements Runnable
	{
		final ModulePageLayout pageLayout;
		final ArrayList mitems;
		final SingleCarousels_Dot singleCarousels_Dot;

		DotCarouselTurn(ModulePageLayout layout, SingleCarousels_Dot singleCarousels_Dot, ArrayList mitems)
		{
			this.pageLayout = layout;
			this.singleCarousels_Dot = singleCarousels_Dot;
			this.mitems = mitems;
		}

		@Override
		public void run()
		{
			int selectedItemPosition;
			// Scroll the gallery back and forth every three seconds, turning at either end, until the
			// thread is interrupted.
			while (true)
			{
				try
				{
					Thread.sleep(3000L);
				}
				catch (InterruptedException e)
				{
					// The page is gone: the turns end with it.
					e.printStackTrace();
					return;
				}
				selectedItemPosition = this.singleCarousels_Dot.gallery.getSelectedItemPosition();
				if (this.singleCarousels_Dot.backwards)
				{
					this.singleCarousels_Dot.gallery.scrollPrevious();
					if (selectedItemPosition <= 0)
						this.singleCarousels_Dot.backwards = (!this.singleCarousels_Dot.backwards);
				}
				else
				{
					this.singleCarousels_Dot.gallery.scrollNext();
					// With 10 items the threshold is 9. With none it is -1, so every forward turn
					// flips.
					if (selectedItemPosition >= -1 + this.mitems.size())
						this.singleCarousels_Dot.backwards = (!this.singleCarousels_Dot.backwards);
				}
			}
		}
	}

	/**
	 * Click handler for one module item.
	 */
	static class ImageTitleClickListener
		implements View.OnClickListener
	{
		final ModulePageLayout pageLayout;
		final ModuleItem item;

		ImageTitleClickListener(ModulePageLayout layout, ModuleItem item)
		{
			this.pageLayout = layout;
			this.item = item;
		}

		@Override
		public void onClick(View view)
		{
			// Items with null or empty actions ignore the click. A selected action wins over the first
			// one. With several actions the item opens in ContentActivityGroup, so an action only starts
			// directly when there is exactly one.
			if ((this.item.actions != null) && (this.item.actions.size() > 0))
			{
				ActionItem action = this.item.actions.get(0);
				for (int i = 0; i < this.item.actions.size(); i++)
					if (this.item.actions.get(i).selected)
					{
						action = this.item.actions.get(i);
						break;
					}
				if (this.item.actions.size() > 1)
				{
					Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
					intent.putExtra("mitem", this.item);
					this.pageLayout.context.startActivity(intent);
					return;
				}
				// As in ImageLinkClickListener, a sole non-null action starts directly.
				if ((this.item.actions.size() == 1) && (action != null))
					ActionIntents.startAction(this.pageLayout.context, action);
			}
		}
	}

	/**
	 * Click handler for one module item.
	 */
	static class TextItemClickListener
		implements View.OnClickListener
	{
		final ModulePageLayout pageLayout;
		final ModuleItem item;

		TextItemClickListener(ModulePageLayout layout, ModuleItem item)
		{
			this.pageLayout = layout;
			this.item = item;
		}

		@Override
		public void onClick(View view)
		{
			// Null or empty actions make the click do nothing. A selected action takes priority over the
			// first. More than one action opens the item in ContentActivityGroup, and only a sole action
			// is started directly.
			if ((this.item.actions != null) && (this.item.actions.size() > 0))
			{
				ActionItem action = this.item.actions.get(0);
				for (int i = 0; i < this.item.actions.size(); i++)
					if (this.item.actions.get(i).selected)
					{
						action = this.item.actions.get(i);
						break;
					}
				if (this.item.actions.size() > 1)
				{
					Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
					intent.putExtra("mitem", this.item);
					this.pageLayout.context.startActivity(intent);
					return;
				}
				// Reached only when there is exactly one action, because more than one returned
				// above.
				if ((this.item.actions.size() == 1) && (action != null))
					ActionIntents.startAction(this.pageLayout.context, action);
			}
		}
	}
}
