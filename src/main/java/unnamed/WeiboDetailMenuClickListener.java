/*
 * Menu button of the Weibo detail screen. It toggles the activity's menuBar through the owning
 * WeiboDetailView; the activity argument is unused.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

/**
 * 微博详情界面菜单按钮的OnClickListener实现
 */
final class WeiboDetailMenuClickListener implements View.OnClickListener {
    private WeiboDetailView owner;

    WeiboDetailMenuClickListener(WeiboDetailView weiboDetailView, WeiboDetailPageActivity a) {
        owner = weiboDetailView;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.menuBar.toggle();
    }
}
