/*
 * Parses the person page answer and binds its config onto the person detail screen. The
 * constructor keeps the status, the title, the menu items and the raw config value. bind reads
 * that value to fill the header, the detail, up to three rows, the item list and the action
 * button. showChoices serves both the action button and refused loads: it lists a status's items,
 * an optional extra entry and cancel. It hands the same label array to PersonDetailDialogListener,
 * so a click maps back by index.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client1846095.PersonDetailPageActivity;
import cn.ralrotra.client1846095.R;

/**
 * Answer of the person page: {"status", "title", "menuItems": [ActionItem], "config": {"value":
 * {"header": {"image", "title", "subtitle", "info"}, "detail": {"image", "title", "text"},
 * "rows": [{"label", "value"}], "items": [PersonItem], "actions": [ActionItem]}}}.
 */
public class PersonPage
{
	public static class Config
	{
		/**
		 * Stays an empty JSONObject unless the answer's config holds a JSON object under value; a
		 * value of any other type is ignored.
		 */
		public Object value = new JSONObject();
	}

	public ApiStatus status;
	public String title = "";
	public List<ActionItem> menuItems = new ArrayList<ActionItem>();
	public Config config = new Config();

	public PersonPage(String body)
	{
		status = ApiStatus.of(body);
		JSONObject o = ApiStatus.answer(body);
		title = o.optString("title");
		menuItems = ActionItem.list(o.optJSONArray("menuItems"));
		JSONObject c = o.optJSONObject("config");
		if (c != null && c.optJSONObject("value") != null) config.value = c.optJSONObject("value");
	}

	/** A dialog listing the status items (run by PersonDetailDialogListener), plus extra and cancel. */
	public static void showChoices(PersonDetailPageActivity a, ApiStatus status, String extra)
	{
		// Entries are the items, then the extra entry, then cancel: with two items and an extra
		// label, indices 0 and 1 are items, 2 is the extra entry and 3 is cancel.
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		for (ActionItem i : status.items) labels.add(i.title);
		if (extra != null) labels.add(extra);
		labels.add(a.getString(R.string.dialog_cancel));
		CharSequence[] l = labels.toArray(new CharSequence[0]);
		new AlertDialog.Builder(a).setTitle(status.message).setItems(l, new PersonDetailDialogListener(a, status, l)).show();
	}

	/**
	 * Empty text hides the view, so a key that is missing (optString gives "") collapses its view.
	 */
	private static void text(TextView v, String s)
	{
		v.setText(s);
		v.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
	}

	private static void image(PersonDetailPageActivity a, ImageView v, String url, int dp)
	{
		v.setVisibility(url.length() == 0 ? View.GONE : View.VISIBLE);
		// The converted size is passed as both the width and the height of the thumbnail request.
		int px = DensityHelper.dipToPx(a, dp);
		if (url.length() > 0) a.imageDownload.display(a, AppLogger.getThumbnailUrl(a, url, px, px), v, a.graybmp, 0, 0, null, 0);
	}

	/** Shows the config on the screen (UI thread): header, detail, rows, list and action button. */
	public static void bind(final PersonDetailPageActivity a, JSONObject v)
	{
		// A missing header becomes an empty object, so every optString below yields "" and all the
		// header views hide.
		JSONObject h = v.optJSONObject("header") == null ? new JSONObject() : v.optJSONObject("header");
		image(a, a.headerImage, h.optString("image"), 64);
		text(a.headerTitle, h.optString("title"));
		text(a.headerSubtitle, h.optString("subtitle"));
		text(a.headerInfo, h.optString("info"));
		JSONObject d = v.optJSONObject("detail") == null ? new JSONObject() : v.optJSONObject("detail");
		image(a, a.detailImage, d.optString("image"), 150);
		text(a.detailTitle, d.optString("title"));
		text(a.detailText, d.optString("text"));
		JSONArray rows = v.optJSONArray("rows");
		View[] row = {a.firstRow, a.secondRow, a.thirdRow};
		TextView[] label = {a.firstRowLabel, a.secondRowLabel, a.thirdRowLabel};
		TextView[] value = {a.firstRowValue, a.secondRowValue, a.thirdRowValue};
		// There are exactly three row slots: rows after the third are ignored, and a missing or
		// non-object entry hides its slot.
		for (int i = 0; i < 3; i++)
		{
			JSONObject r = rows == null ? null : rows.optJSONObject(i);
			row[i].setVisibility(r == null ? View.GONE : View.VISIBLE);
			if (r == null) continue;
			label[i].setText(r.optString("label"));
			value[i].setText(r.optString("value"));
		}
		// Every bind replaces the list's adapter with a new one.
		a.listView.setAdapter(new PersonListAdapter(a, a, PersonItem.list(v.optJSONArray("items"))));
		final List<ActionItem> actions = ActionItem.list(v.optJSONArray("actions"));
		a.actionButton.setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
		if (actions.isEmpty()) return;
		// A single action shows its own title; several actions share a fixed label.
		a.actionButton.setText(actions.size() == 1 ? actions.get(0).title : "更多");
		a.actionButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View b)
			{
				if (actions.size() == 1)
				{
					ActionIntents.startAction(a, actions.get(0));
					return;
				}
				// Several actions are offered through a synthetic status whose title is the button
				// text, reusing the status dialog.
				ApiStatus s = new ApiStatus(null);
				s.items = actions;
				s.message = String.valueOf(a.actionButton.getText());
				// The entry after the actions is 取消 here, not a reload.
				s.noMore = true;
				showChoices(a, s, null);
			}
		});
	}
}
