/*
 * Click handler for the load-more row built by WeiboDetailAdapter. It shows the activity's stored
 * progress dialog and runs its load-more task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

/**
 * 用来响应微博详情页“加载更多”项点击事件的OnClickListener实现
 */
final class WeiboDetailLoadListener implements View.OnClickListener {
    private WeiboDetailAdapter adapter;

    WeiboDetailLoadListener(WeiboDetailAdapter viewAdapter) {
        adapter = viewAdapter;
    }

    @Override
    public final void onClick(View v) {
        WeiboDetailPageActivity.getProgressDialog(adapter.activity).show();

        (new Thread(WeiboDetailPageActivity.getLoadMoreTask(adapter.activity))).start();
    }
}
