package cn.ralrotra.client1846095;

/** A channel's contents as a list (uiControl 5, 6, 10 without the map, and the others). */
public class CListActivity extends CListGridImgTxtActivity
{
}
