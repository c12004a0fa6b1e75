/*
 * Pairs a grid cell with its screen so that ImgTxtCellClickListener can reach both.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;

/** One cell of the image-text grid and the screen it belongs to. */
final class GridAdapterHolder
{
	final CListGridImgTxtActivity activity;
	final View itemView;

	GridAdapterHolder(CListGridImgTxtActivity activity, View itemView)
	{
		this.activity = activity;
		this.itemView = itemView;
	}
}
