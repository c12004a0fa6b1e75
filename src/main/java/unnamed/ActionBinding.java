/*
 * Pairs a request parameter name with the object that holds its value, and turns that object into
 * the string sent for it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

/**
 * A form row's parameter name and the view (or photo) that holds its value at submit time.
 */
public class ActionBinding
{
	public final String name;
	/**
	 * Read only when value() is called, so the current check state or text at submit time is what
	 * gets sent.
	 */
	public final Object source;

	public ActionBinding(String name, Object source)
	{
		this.name = name;
		this.source = source;
	}

	/** Check box "1"/"0", a text's text, a photo as base64 JPEG; anything else "". */
	public String value()
	{
		// CheckBox is tested before TextView because CheckBox is a TextView subclass and would
		// otherwise yield its label text.
		if (source instanceof CheckBox) return ((CheckBox) source).isChecked() ? "1" : "0";
		if (source instanceof TextView) return ((TextView) source).getText().toString();
		if (source instanceof Bitmap)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			((Bitmap) source).compress(Bitmap.CompressFormat.JPEG, 80, out);
			return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		}
		return source == null ? "" : source.toString();
	}
}
