/*
 * Back button of the web screen. It steps the WebView back when it has history and otherwise
 * finishes the activity. After stepping back it chooses the normal or greyed back icon from the
 * pageStack size and the forward history.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.WebActivity;

/**
 * 用来设置Web浏览界面返回键的OnClickListener实现
 */
final class WebBackClickListener implements View.OnClickListener {
    private WebPageHolder controller;

    WebBackClickListener(WebPageHolder c, WebActivity _activity) {
        controller = c;
    }

    @Override
    public final void onClick(View v) {
        if (controller.activity.webView.canGoBack()) {
            controller.activity.webView.goBack();

            // Example: a pageStack of size 1 with no forward page gives the invalid icon, while
            // size 2 gives the normal one.
            if ((controller.activity.pageStack.size() > 1) || controller.activity.webView.canGoForward()) {
                WebActivity.getBackButton(controller.activity).setImageResource(R.drawable.selector_goback);
            } else {
                WebActivity.getBackButton(controller.activity).setImageResource(R.drawable.selector_goback_invalid);
            }
        } else {
            controller.activity.finish();
        }
    }
}
