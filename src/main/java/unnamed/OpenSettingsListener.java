/*
 * Opens the local settings screen on click, using the menu adapter's activity both as the intent's
 * context and to start the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.LocalSettingsActivity;

final class OpenSettingsListener
  implements View.OnClickListener
{
  private MenuAdapter adapter;

  OpenSettingsListener(MenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
    this.adapter.activity.startActivity(intent);
  }
}
