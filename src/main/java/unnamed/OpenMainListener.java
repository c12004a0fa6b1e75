/*
 * Returns to the main screen from the image viewer's action list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.main;

final class OpenMainListener
  implements View.OnClickListener
{
  private ImageAdapter adapter;

  OpenMainListener(ImageAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, main.class);
    // CLEAR_TOP together with SINGLE_TOP brings an existing main activity forward, removes the
    // activities above it and reuses that instance.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
