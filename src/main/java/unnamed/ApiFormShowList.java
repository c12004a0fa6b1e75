/*
 * Parses a form answer into its title, mode, rows and groups, and keeps only the raw body as
 * serialized state.
 */
package unnamed;

import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer of /action/Show (and of share2aiidnew): the form's title, its mode, its rows and the
 * group buttons. Travels as an Intent extra, so only the body is serialized and parsed again.
 */
public class ApiFormShowList implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String body;
	public transient ApiStatus status;
	public transient String title;
	public transient int mode;
	public transient ArrayList<ActionFormRow> items;
	public transient ArrayList<ActionItem> groups;

	public ApiFormShowList(Object body)
	{
		this.body = body == null ? null : body.toString();
		parse();
	}

	private void parse()
	{
		// A null body still parses: answer gives an empty object, so title is empty, mode is 0 and
		// both lists are empty.
		status = ApiStatus.of(body);
		JSONObject o = ApiStatus.answer(body);
		title = o.optString("title");
		mode = o.optInt("mode");
		items = ActionFormRow.list(o.optJSONArray("items"));
		groups = ActionItem.list(o.optJSONArray("groups"));
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		// The transient fields arrive null after deserializing, so they are rebuilt from body
		// here.
		parse();
	}
}
