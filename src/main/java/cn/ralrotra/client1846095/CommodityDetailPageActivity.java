package cn.ralrotra.client1846095;

/**
 * Commodity page (actionType 2, uiControl 2): shown as a content page.
 */
public class CommodityDetailPageActivity extends ContentShowActivity
{
}
