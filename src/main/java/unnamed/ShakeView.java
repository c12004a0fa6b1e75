/*
 * Builds the shake screen on construction. It inflates the layout, has the activity set up its
 * shared widgets, and passes each shake panel, icon, text and animation to the activity through
 * static setters. Then it picks the visible view and panel height from the activity's shake style
 * and creates the sound player with one preloaded sound. It installs the shake callback, starts
 * the shake animation and wires the title bar handlers. All this state is stored on the activity;
 * the view keeps only the activity reference.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.CShakeActivity;
import cn.ralrotra.client1846095.R;

import java.util.HashMap;

public final class ShakeView extends RelativeLayout {

	final CShakeActivity activity;
	public ShakeView(CShakeActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;

		inflate(ctx, R.layout.shake_layout, this);
		// Runs right after inflating, before any looked-up view is handed to the activity.
		activity.initView();

		CShakeActivity.setFadeView(activity, (RelativeLayout) findViewById(R.id.fade_view));
		CShakeActivity.setTopShake(activity, (RelativeLayout) findViewById(R.id.top_shake));
		CShakeActivity.setTopShakeIcon(activity, (ImageView) findViewById(R.id.top_shake_icon));
		CShakeActivity.setBottomShake(activity, (RelativeLayout) findViewById(R.id.bottom_shake));
		CShakeActivity.setCardShake(activity, (RelativeLayout) findViewById(R.id.card_shake));
		CShakeActivity.setLotteryShake(activity, (RelativeLayout) findViewById(R.id.lottery_shake));
		CShakeActivity.setTvResultShake(activity, (RelativeLayout) findViewById(R.id.tvresult_shake));
		CShakeActivity.setBottomShakeIcon(activity, (RelativeLayout) findViewById(R.id.bottom_shake_icon));
		CShakeActivity.setTopShakeLogo(activity, (ImageView) findViewById(R.id.top_shake_logo));
		CShakeActivity.setTvResultShakeLogo(activity, (ImageView) findViewById(R.id.tvresult_shake_logo));
		CShakeActivity.setCardShakeLogo(activity, (ImageView) findViewById(R.id.card_shake_logo));
		CShakeActivity.setLotteryShakeLogo(activity, (ImageView) findViewById(R.id.lotony_shake_logo));
		// The animated view's background must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		CShakeActivity.setShakeAnimation(activity, (AnimationDrawable) CShakeActivity.getAnimView(activity).getBackground());
		CShakeActivity.setProgressIcon(activity, (ImageView) findViewById(R.id.progress_icon));
		CShakeActivity.setShakeText(activity, (TextView) findViewById(R.id.shake_text));
		CShakeActivity.setTopShakeContent(activity, (TextView) findViewById(R.id.top_shake_content));
		CShakeActivity.setSpriteAnimation(activity, AnimationUtils.loadAnimation(activity, R.anim.sprite_anim));
		CShakeActivity.setLeftShakeIcon(activity, (ImageView) findViewById(R.id.left_shake_icon));
		CShakeActivity.setLeftShakeContent(activity, (TextView) findViewById(R.id.left_shake_content));
		CShakeActivity.setRightShakeIcon(activity, (ImageView) findViewById(R.id.right_shake_icon));
		CShakeActivity.setRightShakeContent(activity, (TextView) findViewById(R.id.right_shake_content));
		CShakeActivity.setBottomShakeContent(activity, (TextView) findViewById(R.id.bottom_shake_content));
		CShakeActivity.setCardShakeIcon(activity, (ImageView) findViewById(R.id.card_shake_icon));
		CShakeActivity.setCardShakeContent(activity, (TextView) findViewById(R.id.card_shake_content));
		CShakeActivity.setTvResultShakeContent(activity, (TextView) findViewById(R.id.tvresult_shake_content));

		CShakeActivity.setLotteryShakeIcon(activity, (ImageView) findViewById(R.id.lotony_shake_icon));
		CShakeActivity.setDktIcon(activity, (ImageView) findViewById(R.id.dkt));
		
		// Style 11 shows the alternate view and its label and hides the main view; every other
		// style does the reverse.
		if (CShakeActivity.getShakeStyle(activity) == 11) {
			CShakeActivity.getAltView(activity).setVisibility(View.VISIBLE);
			CShakeActivity.getAltLabel(activity).setVisibility(View.VISIBLE);
			CShakeActivity.getMainView(activity).setVisibility(View.GONE);
		} else {
			CShakeActivity.getAltView(activity).setVisibility(View.GONE);
			CShakeActivity.getAltLabel(activity).setVisibility(View.GONE);
			CShakeActivity.getMainView(activity).setVisibility(View.VISIBLE);
		}

		// 按摇一摇样式设置面板高度
		switch (CShakeActivity.getShakeStyle(activity)) {
		// Heights are given in dp and passed through dipToPx; styles other than 11, 12 and 19 set
		// no panel height here.
		case 11:
			CShakeActivity.setPanelHeight(activity, DensityHelper.dipToPx(ctx, 230.0F));
			break;
		case 12:
			CShakeActivity.setPanelHeight(activity, DensityHelper.dipToPx(ctx, 96.0F));
			break;
		case 19:
			CShakeActivity.setPanelHeight(activity, DensityHelper.dipToPx(ctx, 215.0F));
			break;
		default:
			break;
		}

		// The player is created, stored on the activity, read back, then filled in field by field.
		CShakeActivity.setSoundPlayer(activity, new SoundPlayer());
		SoundPlayer player = CShakeActivity.getSoundPlayer(activity);
		player.context = activity;
		// Allows up to four sounds playing at once on the music stream type; quality argument 0 is
		// the default.
		player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		player.soundMap = new HashMap<>();
		player.audioManager = (AudioManager) player.context.getSystemService(Context.AUDIO_SERVICE);
		SoundPlayer soundPlayer = CShakeActivity.getSoundPlayer(activity);
		// Key 1 maps to the sound ID that SoundPool.load returns for the raw resource; loading is
		// asynchronous, so the ID is returned before the sample may be ready to play.
		soundPlayer.soundMap.put(1, soundPlayer.soundPool.load(soundPlayer.context, R.raw.sound, 1));

		// A ShakeListener is stored on the activity first, then read back so a ShakeSensorListener
		// can be attached as its shake callback.
		CShakeActivity.setShakeListener(activity, new ShakeListener(activity));
		CShakeActivity.getShakeListener(activity).setOnShakeListener(new ShakeSensorListener(activity));
		CShakeActivity.getShakeAnimation(activity).start();

		// Same title bar setup as the change-password screen: close icon on the left button, with
		// close and menu handlers bound to this view.
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));

		activity.btn_left.setOnClickListener(new ShakeBackClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new ShakeMenuClickListener(this, activity));

		// 点击标题栏 - 隐藏菜单
		activity.titlebar.setOnTouchListener(new ShakeTouchListener(this, activity));
		// Touches on the title bar and on this whole view both hide the menu while letting the
		// event continue.
		setOnTouchListener(new ShakeRootTouchListener(this, activity));

		activity.menuBar.setlistAdapter(activity, null);
	}
}
