/*
 * A WeiboItem whose only field set here is moreText, the row's label.
 */
package unnamed;

/** The last row of a list that has a next page; tapping it loads that page. */
public class LoadMoreItem extends WeiboItem
{
	public LoadMoreItem(String text)
	{
		moreText = text;
	}
}
