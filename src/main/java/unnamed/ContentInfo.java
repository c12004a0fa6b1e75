/*
 * Holds the fields of a new-content notice as plain mutable fields; newContent starts empty and
 * every number starts at zero.
 */
package unnamed;

/**
 * The fields of a new-content notice, passed as extras to AlarmAlert and on to main.
 */
public final class ContentInfo
{
	public String newContent = "";
	public long newLastId;
	public int scId;
	public int scid;
	public int softId;
	public int zhuiType;
	public int zhuiId;
}
