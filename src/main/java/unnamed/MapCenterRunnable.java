/*
 * Runs on the map activity's handler after MapLoadTask has fetched the items, and sets up the map.
 * It centres on the given point, sets zoom 14 and enables clicks and built-in zoom controls. It
 * builds a MapItemOverlay from the loaded items with the marker drawable, adds the markers to the
 * overlay and refreshes the map. Finally it inflates the bubble view, attaches it to the map
 * hidden and stores it in CListMapActivity.popView, which the overlay later moves and shows on a
 * tap.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.ralrotra.client1846095.CListMapActivity;
import cn.ralrotra.client1846095.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class MapCenterRunnable implements Runnable {
	private MapLoadTask owner;
	private GeoPoint point;

	MapCenterRunnable(MapLoadTask owner, GeoPoint point) {
		this.point = point;
		this.owner = owner;
	}

	@Override
	public final void run() {
		// 设置地图中心点，这里也可使用控制器来实现；没有可显示的地点时不动
		if (this.point != null)
			CListMapActivity
					.getMapController(this.owner.activity)
					.setCenter(this.point);
		// 设置地图缩放级别
		CListMapActivity
				.getMapController(this.owner.activity).setZoom(14);
		CListMapActivity
				.getMapController(this.owner.activity)
				.enableClick(true);
		CListMapActivity.mapView
				.setBuiltInZoomControls(true);

		// 设置图形资源，用一个实心点表示
		Drawable itemMarker = this.owner.activity.getResources()
				.getDrawable(R.drawable.map_mark);
	
		// The marker is given its own intrinsic size with its origin at the top-left; a drawable
		// with no bounds would draw nothing.
		itemMarker.setBounds(0, 0, itemMarker.getIntrinsicWidth(),
				itemMarker.getIntrinsicHeight());
		
		// 用OverlayItem来生成ItemizedOverlay
		this.owner.activity.itemOverlay = new MapItemOverlay(
				this.owner.activity, itemMarker,
				CListMapActivity
						.getItems(this.owner.activity),
				CListMapActivity.mapView);
		// 添加到地图中，最后刷新立即生效
		CListMapActivity.mapView.getOverlays().add(
				this.owner.activity.itemOverlay); // 添加overlay


		// The overlay's constructor fills overlayItems, so the markers can only be added after it
		// is built.
		this.owner.activity.itemOverlay.addItem(
				this.owner.activity.overlayItems); // 添加标注
		CListMapActivity.mapView.refresh(); // 刷新地图
		
		// 准备气泡管理工作
		CListMapActivity.popView = this.owner.activity.getLayoutInflater().inflate(
				R.layout.pop, null);// 得到加载view
		// The bubble is attached once with no geographic point; MapItemOverlay.onTap later gives
		// it a position through updateViewLayout.
		CListMapActivity.mapView.addView(CListMapActivity.popView,new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
				0));// 准备气泡
		CListMapActivity.popView.setVisibility(View.GONE);
		
	}
}
