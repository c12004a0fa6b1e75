/*
 * Handles confirmation for one file path in one of two ways, chosen by the action of the intent
 * that started the list screen.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import cn.ralrotra.client1846095.FileListActivity;

import java.io.File;

/**
 * "Yes" of the open prompt. Started as a picker (GET_CONTENT) the file is returned to the caller;
 * otherwise it is opened in an app that views its type.
 */
final class FileOpenClickListener implements DialogInterface.OnClickListener
{
	FileOpenClickListener(FileItemClickListener listener, String path)
	{
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		FileListActivity activity = listener.adapter.activity;
		Uri uri = Uri.fromFile(new File(path));
		if (Intent.ACTION_GET_CONTENT.equals(activity.getIntent().getAction()))
		{
			// The file URI goes back as the result's data, and finish() returns it to the caller.
			activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
			activity.finish();
		}
		else
		{
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
			activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type));
		}
	}

	private FileItemClickListener listener;
	private String path;
}
