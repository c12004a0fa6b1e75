/*
 * Map overlay with one marker per content item that has coordinates, plus the tap logic for the
 * shared bubble. The constructor turns each item's latitude and longitude strings into integer
 * microdegree points and appends matching OverlayItems to the activity's overlayItems. A first tap
 * on a marker moves the bubble there, shows the item name and records the position as the pop
 * index. A second tap on the same marker runs the item's default action. Tapping elsewhere on the
 * map hides the bubble.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.ralrotra.client1846095.CListMapActivity;
import cn.ralrotra.client1846095.MapCardActivity;
import cn.ralrotra.client1846095.R;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	private CListMapActivity activity;
	private ArrayList items;
	private GeoPoint[] points;
	private TextView bubbleText;

	/**
	 * 根据条目坐标生成地图标注
	 * 
	 * @param marker
	 * @param Items
	 */
	public MapItemOverlay(CListMapActivity activity, Drawable marker,
			ArrayList Items, MapView mapView) {
		super(marker, mapView);
		this.activity = activity;

		this.items = Items;
		// One slot per item; slots for items without coordinates stay null.
		this.points = new GeoPoint[Items.size()];
		for (int i = 0; i < points.length; i++) {
			// An item with an empty latitude or longitude gets no point and no marker.
			if (((ContentItem) Items.get(i)).info.mapItem.latitude
					.equals("")
					|| ((ContentItem) Items.get(i)).info.mapItem.longitude
							.equals(""))
				continue;
			// Degrees are scaled by 1e6 and truncated to int, e.g. 39.915 becomes 39915000.
			this.points[i] = new GeoPoint(
					(int) (Double
							.parseDouble(((ContentItem) Items.get(i)).info.mapItem.latitude) * 1e6),
					(int) (Double
							.parseDouble(((ContentItem) Items.get(i)).info.mapItem.longitude) * 1e6));
			activity.overlayItems.add(new OverlayItem(this.points[i],
					"", ""));

		}

	}

	@Override
	protected final boolean onTap(int position) {
		// The pop index equals the tapped position only while this marker's bubble is already
		// open, so this branch handles the second tap.
		if (CListMapActivity.getPopIndex(this.activity) == position) {
			// 再次点击当前气泡对应的标注,执行其缺省动作
			ContentItem itemInfo = (ContentItem) this.items.get(CListMapActivity
					.getPopIndex(activity));
			if (itemInfo.actions == null || itemInfo.actions.size() <= 0) {
				return true;
			}
			// The first action is the fallback when none is flagged default; the loop replaces it
			// with the first flagged one.
			ActionItem def = itemInfo.actions.get(0);
			for (int i = 0; i < itemInfo.actions.size(); i++) {
				// 寻找被置为缺省的第一项
				if (itemInfo.actions.get(i).isDefault) {
					def = itemInfo.actions.get(i);
					break;
				}
			}

			if (def != null) {
				// The index is reset so the next tap on any marker reopens the bubble rather than
				// repeating the action.
				CListMapActivity
						.setPopIndex(activity,
								-1);
				// Action type 16 opens MapCardActivity with the item's map data as the "mapitem"
				// extra and returns before the general action dispatch.
				if (def.actionType == 16) {// 地图名片类型,在新的界面显示
					{
						Intent myIntent = new Intent(activity,
								MapCardActivity.class);
						myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem",
								itemInfo.info.mapItem);
						myIntent.putExtras(bundle);
						activity.startActivity(myIntent);
						return true;
					}
				}
				// All other action types go through ActionIntents.startAction.
				ActionIntents.startAction(
						activity, def);
			}
			return true;
		} else {
			GeoPoint pt = this.activity.overlayItems
					.get(position).getPoint();
			// 更新气泡位置,并使之显示
			CListMapActivity.mapView
					.updateViewLayout(CListMapActivity.popView,
							new MapView.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT, pt,
									1));
			CListMapActivity.popView
					.setVisibility(View.VISIBLE);
			// The text view is looked up on the shared bubble that MapCenterRunnable inflated and
			// attached.
			this.bubbleText = ((TextView) CListMapActivity.popView
					.findViewById(R.id.txtNickName));
			this.bubbleText.setText(((ContentItem) this.items.get(position)).info.mapItem.name);
			CListMapActivity
					.setPopIndex(activity,
							position);

		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint pt, MapView mapView) {
		// 点击地图其它区域时
		// 隐藏气泡
		CListMapActivity.popView
				.setVisibility(View.GONE);
		// The parent's handling still runs after the bubble is hidden, and its result is returned.
		return super.onTap(pt, mapView);
	}
}
