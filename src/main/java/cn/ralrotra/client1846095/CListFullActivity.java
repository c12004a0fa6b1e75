package cn.ralrotra.client1846095;

/** A channel's contents one per row with full-width pictures (uiControl 4). */
public class CListFullActivity extends CListGridImgTxtActivity
{
}
