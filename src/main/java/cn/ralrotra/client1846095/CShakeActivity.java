/*
 * Runs the shake screen. onCreate reads the ActionItem extra, takes its uiControl as the style and
 * builds a ShakeView, which hands every view and helper back through the static setters before the
 * result panels are hidden. The shake listener runs only while the screen is in front, and the
 * sound pool is freed when the screen is destroyed. When an answer arrives, showResult picks the
 * style's panel, picture and text, sizes the panel if a height was set, and fills it with the
 * first item or the server's message.
 */
package cn.ralrotra.client1846095;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.ImageDownloader;
import unnamed.MapListResult;
import unnamed.ShakeListener;
import unnamed.ShakeView;
import unnamed.SoundPlayer;

/**
 * Shake screen (actionType 1, uiControl 11, 12, 18 or 19 = its style). A shake plays the sound and
 * the animation and shows the server's result in the panel of the style:
 * 11 the card panel (picture and text; the main prompt gives way to the picture beside its label),
 * 12 the text result panel, 18 the left result of the top row, 19 the lottery panel (picture;
 * the text goes to the prompt).
 * ShakeView binds the views; four of them are also the views its style switch reads: the prompt
 * row (fade view) is the main view, the hand icon (its background the frame animation) the anim
 * view, the picture of the bottom row the alternative view and that row's text its label.
 */
public class CShakeActivity extends BaseActivity
{
	/**
	 * Never null after onCreate, because a missing extra is replaced by an empty ActionItem.
	 */
	public ActionItem actionItem;
	/** A result is being asked. */
	public boolean loading;
	/**
	 * Loads the result picture into the style's icon in showResult.
	 */
	public ImageDownloader imageDownload = new ImageDownloader();
	/**
	 * Copied from actionItem.uiControl in onCreate and read by showResult's switch. Styles 11, 12
	 * and 18 each pick their own panel; every other value picks the lottery panel.
	 */
	private int shakeStyle;
	/**
	 * Stays 0 until setPanelHeight gives a value, and showResult applies it only when it is above
	 * 0.
	 */
	private int panelHeight;
	private View animView;
	private View altView;
	private View altLabel;
	private View mainView;
	private RelativeLayout fadeView;
	private RelativeLayout topShake;
	private ImageView topShakeIcon;
	private RelativeLayout bottomShake;
	private RelativeLayout cardShake;
	private RelativeLayout lotteryShake;
	private RelativeLayout tvResultShake;
	private RelativeLayout bottomShakeIcon;
	private ImageView topShakeLogo;
	private ImageView tvResultShakeLogo;
	private ImageView cardShakeLogo;
	private ImageView lotteryShakeLogo;
	private ImageView progressIcon;
	private TextView shakeText;
	private TextView topShakeContent;
	private ImageView leftShakeIcon;
	private TextView leftShakeContent;
	private ImageView rightShakeIcon;
	private TextView rightShakeContent;
	private TextView bottomShakeContent;
	private ImageView cardShakeIcon;
	private TextView cardShakeContent;
	private TextView tvResultShakeContent;
	private ImageView lotteryShakeIcon;
	private ImageView dktIcon;
	private AnimationDrawable shakeAnimation;
	private Animation spriteAnimation;
	private SoundPlayer soundPlayer;
	private ShakeListener shakeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (actionItem == null) actionItem = new ActionItem();
		shakeStyle = actionItem.uiControl;
		// The ShakeView constructor fills the view fields through the static setters, so cardShake
		// and the fields used below are null until this line has run.
		setContentView(new ShakeView(this, this));
		titleText.setText(actionItem.title);
		// The result panels start hidden, and showResult makes only the style's panel visible. The
		// top row is not hidden here because style 18 shows its result in it.
		cardShake.setVisibility(View.GONE);
		tvResultShake.setVisibility(View.GONE);
		lotteryShake.setVisibility(View.GONE);
		progressIcon.setVisibility(View.GONE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The null check covers a listener that was never set; a set one is started each time the
		// screen comes to the front.
		if (shakeListener != null) shakeListener.start();
	}

	@Override
	protected void onPause()
	{
		// Stopped before the superclass pause, so no shake is handled while the screen is in the
		// background.
		if (shakeListener != null) shakeListener.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// The player and its pool may each be missing; the pool's sounds are released only here.
		if (soundPlayer != null && soundPlayer.soundPool != null) soundPlayer.soundPool.release();
		super.onDestroy();
	}

	/** Shows the first content of the result in the style's panel, or the server's message. */
	public void showResult(MapListResult r)
	{
		RelativeLayout panel;
		ImageView icon;
		TextView content;
		// Example: uiControl 18 writes to leftShakeIcon and leftShakeContent inside topShake.
		// uiControl 19, or any value not listed, falls to default and puts its text in the prompt
		// shakeText.
		switch (shakeStyle)
		{
		case 11:
			panel = cardShake;
			icon = cardShakeIcon;
			content = cardShakeContent;
			break;
		case 12:
			panel = tvResultShake;
			// The text panel has no picture, so the image download below is skipped for this
			// style.
			icon = null;
			content = tvResultShakeContent;
			break;
		case 18:
			panel = topShake;
			icon = leftShakeIcon;
			content = leftShakeContent;
			break;
		default:
			panel = lotteryShake;
			icon = lotteryShakeIcon;
			content = shakeText;
			break;
		}
		// A height of 0 keeps the layout's own height. For example, after setPanelHeight(a, 300)
		// the chosen panel is made 300 pixels tall each time a result shows.
		if (panelHeight > 0)
		{
			ViewGroup.LayoutParams lp = panel.getLayoutParams();
			lp.height = panelHeight;
			panel.setLayoutParams(lp);
		}
		// The panel is shown even on failure, so the server's message has somewhere to appear.
		panel.setVisibility(View.VISIBLE);
		// A failed answer, or a successful one with no items, puts the server's message in the
		// text view and leaves the picture untouched.
		if (!r.result.success || r.items.isEmpty())
		{
			content.setText(r.result.message);
			return;
		}
		// Only the first item is shown; any further items are ignored.
		ContentItem item = r.items.get(0);
		content.setText(item.title);
		// The picture is fetched only when the style has an icon and the item's image is
		// non-empty. Its URL comes from AppLogger.buildImageUrl with width and height 0.
		if (icon != null && item.image != null && item.image.toString().length() > 0)
			imageDownload.display(this, unnamed.AppLogger.buildImageUrl(this, item.image, 0, 0), icon, null, 0, 0, null, 0);
	}

	/**
	 * Static accessor for the style that onCreate took from uiControl.
	 */
	public static int getShakeStyle(CShakeActivity a)
	{
		return a.shakeStyle;
	}

	/** Height in pixels of the style's result panel; 0 keeps the layout's. */
	public static void setPanelHeight(CShakeActivity a, int px)
	{
		a.panelHeight = px;
	}

	/**
	 * One view fills both roles, so getMainView returns whatever was passed here.
	 */
	public static void setFadeView(CShakeActivity a, RelativeLayout v)
	{
		a.fadeView = v;
		a.mainView = v;
	}

	public static void setTopShake(CShakeActivity a, RelativeLayout v)
	{
		a.topShake = v;
	}

	/**
	 * Also becomes the anim view returned by getAnimView.
	 */
	public static void setTopShakeIcon(CShakeActivity a, ImageView v)
	{
		a.topShakeIcon = v;
		a.animView = v;
	}

	public static void setBottomShake(CShakeActivity a, RelativeLayout v)
	{
		a.bottomShake = v;
	}

	public static void setCardShake(CShakeActivity a, RelativeLayout v)
	{
		a.cardShake = v;
	}

	public static void setLotteryShake(CShakeActivity a, RelativeLayout v)
	{
		a.lotteryShake = v;
	}

	public static void setTvResultShake(CShakeActivity a, RelativeLayout v)
	{
		a.tvResultShake = v;
	}

	public static void setBottomShakeIcon(CShakeActivity a, RelativeLayout v)
	{
		a.bottomShakeIcon = v;
	}

	public static void setTopShakeLogo(CShakeActivity a, ImageView v)
	{
		a.topShakeLogo = v;
	}

	public static void setTvResultShakeLogo(CShakeActivity a, ImageView v)
	{
		a.tvResultShakeLogo = v;
	}

	public static void setCardShakeLogo(CShakeActivity a, ImageView v)
	{
		a.cardShakeLogo = v;
	}

	public static void setLotteryShakeLogo(CShakeActivity a, ImageView v)
	{
		a.lotteryShakeLogo = v;
	}

	public static void setProgressIcon(CShakeActivity a, ImageView v)
	{
		a.progressIcon = v;
	}

	public static ImageView getProgressIcon(CShakeActivity a)
	{
		return a.progressIcon;
	}

	public static void setShakeText(CShakeActivity a, TextView v)
	{
		a.shakeText = v;
	}

	public static void setTopShakeContent(CShakeActivity a, TextView v)
	{
		a.topShakeContent = v;
	}

	public static void setLeftShakeIcon(CShakeActivity a, ImageView v)
	{
		a.leftShakeIcon = v;
	}

	public static void setLeftShakeContent(CShakeActivity a, TextView v)
	{
		a.leftShakeContent = v;
	}

	public static void setRightShakeIcon(CShakeActivity a, ImageView v)
	{
		a.rightShakeIcon = v;
	}

	public static void setRightShakeContent(CShakeActivity a, TextView v)
	{
		a.rightShakeContent = v;
	}

	/**
	 * Also becomes the alternative label returned by getAltLabel.
	 */
	public static void setBottomShakeContent(CShakeActivity a, TextView v)
	{
		a.bottomShakeContent = v;
		a.altLabel = v;
	}

	public static void setCardShakeIcon(CShakeActivity a, ImageView v)
	{
		a.cardShakeIcon = v;
	}

	public static void setCardShakeContent(CShakeActivity a, TextView v)
	{
		a.cardShakeContent = v;
	}

	public static void setTvResultShakeContent(CShakeActivity a, TextView v)
	{
		a.tvResultShakeContent = v;
	}

	public static void setLotteryShakeIcon(CShakeActivity a, ImageView v)
	{
		a.lotteryShakeIcon = v;
	}

	/**
	 * Also becomes the alternative view returned by getAltView.
	 */
	public static void setDktIcon(CShakeActivity a, ImageView v)
	{
		a.dktIcon = v;
		a.altView = v;
	}

	public static void setShakeAnimation(CShakeActivity a, AnimationDrawable v)
	{
		a.shakeAnimation = v;
	}

	public static AnimationDrawable getShakeAnimation(CShakeActivity a)
	{
		return a.shakeAnimation;
	}

	public static void setSpriteAnimation(CShakeActivity a, Animation v)
	{
		a.spriteAnimation = v;
	}

	public static Animation getSpriteAnimation(CShakeActivity a)
	{
		return a.spriteAnimation;
	}

	public static void setSoundPlayer(CShakeActivity a, SoundPlayer v)
	{
		a.soundPlayer = v;
	}

	public static SoundPlayer getSoundPlayer(CShakeActivity a)
	{
		return a.soundPlayer;
	}

	public static void setShakeListener(CShakeActivity a, ShakeListener v)
	{
		a.shakeListener = v;
	}

	public static ShakeListener getShakeListener(CShakeActivity a)
	{
		return a.shakeListener;
	}

	public static View getAnimView(CShakeActivity a)
	{
		return a.animView;
	}

	public static View getAltView(CShakeActivity a)
	{
		return a.altView;
	}

	public static View getAltLabel(CShakeActivity a)
	{
		return a.altLabel;
	}

	public static View getMainView(CShakeActivity a)
	{
		return a.mainView;
	}
}
