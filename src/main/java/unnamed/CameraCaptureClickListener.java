/*
 * Launches the system camera so the photo is written to a fixed camera.jpg in the app's external
 * files folder, after first calling the activity's prepareCapture. If external storage is not
 * mounted, it shows a cancelable dialog whose message ends with the raw storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.MyApplication;
import cn.ralrotra.client1846095.R;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements
		android.view.View.OnClickListener {
	private ActionActivity activity;

	public CameraCaptureClickListener(ActionActivity actionActivity) {
		this.activity = actionActivity;
	}

	@Override
	public final void onClick(View view) {

		ActionActivity.prepareCapture(this.activity);

		String externalState = Environment.getExternalStorageState();
		if (externalState.equals(Environment.MEDIA_MOUNTED)) {

			File file;
			File directory = Environment.getExternalStorageDirectory();

			// Every capture targets this same path, built from the storage root plus
			// Android/data/<package>/files.
			String absolutePath = directory.getAbsolutePath()
					+ File.separatorChar + "Android/data/"
					+ this.activity.getPackageName() + "/files/camera.jpg";

			file = new File(absolutePath);
			try {
				if (!file.exists()) {
					// Parent folders are made before the file is created. A creation failure is
					// logged only when the debug_log string equals "1", and the intent is still
					// sent.
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {

				if (MyApplication.instance.getString(R.string.debug_log)
						.equals("1")) {
					Log.e("AppDebug", "Could not create file.", e);
				}
			}

			AppLogger.debug("AppDebug", absolutePath);

			Uri output = Uri.fromFile(file);

			Intent imageIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// "output" is the key MediaStore reads as EXTRA_OUTPUT, so the camera saves the full
			// image to this file.
			imageIntent.putExtra("output", output);

			// The activity must match request code 1 when the result returns.
			this.activity.startActivityForResult(imageIntent, 1);
		} else {
			new AlertDialog.Builder(this.activity)
					.setMessage(
							this.activity.getString(R.string.photocapture_alertsdcard)
									+ externalState).setCancelable(true)
					.create().show();
		}
	}
}
