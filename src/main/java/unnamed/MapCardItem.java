/*
 * A plain serializable record of one place; every field is text and starts as "", so none is null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A place on the map: what a content's info.mapItem carries and what the map card shows (the
 * "mapitem" extra of MapCardActivity). Coordinates are decimal degrees as text, "" when unknown.
 */
public class MapCardItem implements Serializable
{
	/**
	 * A fixed value keeps serialized extras of this class readable.
	 */
	private static final long serialVersionUID = 1L;

	public String name = "";
	public String address = "";
	public String distance = "";
	public String phone = "";
	public String imageUrl = "";
	public String latitude = "";
	public String longitude = "";
}
