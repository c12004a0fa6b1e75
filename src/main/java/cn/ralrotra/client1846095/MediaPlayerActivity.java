/*
 * Plays the media named by the SourceID extra, or else by the intent's data URI. onCreate builds a
 * column of a title, a surface taking the free height, a progress bar, a hidden time view, a seek
 * bar and a row with play and close buttons. It then starts preparing the player asynchronously,
 * and MediaPreparedListener carries on when it is ready. The surface callbacks attach and detach
 * the player's display. The listeners reach the player, the views, the handler and the timer
 * through the static getters. onDestroy stops the timer and releases the player.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseClickListener;
import unnamed.MediaPlayPauseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the audio or video that SourceID (or the intent's data) names: a loading view until it is
 * ready, then the time, a play/pause button, a seek bar and a close button.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback
{
	/**
	 * Built when the activity is created on the UI thread, so work posted from the timer thread
	 * runs where views can be changed.
	 */
	private final Handler handler = new Handler();
	/**
	 * A single thread, so scheduled ticks never overlap. onDestroy shuts it down.
	 */
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	private MediaPlayer player;
	private View loadingView;
	private TextView timeView;
	private TextView titleText;
	private ImageView playButton;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		titleText = new TextView(this);
		column.addView(titleText);
		SurfaceView surface = new SurfaceView(this);
		surface.getHolder().addCallback(this);
		// Height 0 with weight 1 gives the surface all the height the other rows leave.
		column.addView(surface, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		loadingView = new ProgressBar(this);
		column.addView(loadingView);
		timeView = new TextView(this);
		// Starts hidden, with the progress bar showing while the media loads.
		timeView.setVisibility(View.GONE);
		column.addView(timeView);
		seekBar = new SeekBar(this);
		// Progress runs on a 0–100 scale, not milliseconds, so mapping it to a player position
		// means scaling by the duration.
		seekBar.setMax(100);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		column.addView(seekBar);
		LinearLayout bar = new LinearLayout(this);
		playButton = new ImageView(this);
		playButton.setImageResource(R.drawable.button_play_on);
		playButton.setOnClickListener(new MediaPlayPauseClickListener(this));
		bar.addView(playButton);
		ImageView close = new ImageView(this);
		close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		close.setOnClickListener(new MediaCloseClickListener(this));
		bar.addView(close);
		column.addView(bar);
		setContentView(column);

		String url = getIntent().getStringExtra("SourceID");
		if (url == null && getIntent().getData() != null) url = getIntent().getData().toString();
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try
		{
			player.setDataSource(url);
			// Returns at once. Readiness arrives later at MediaPreparedListener, and until then
			// the controls act on an unprepared player.
			player.prepareAsync();
		}
		catch (Exception e)
		{
			// String.valueOf turns a null message into the text "null". The screen then closes,
			// and onDestroy still finds a player to release.
			Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	protected void onDestroy()
	{
		// The timer stops before the release, so queued ticks do not run against a released
		// player. The player is never null here because it is created before anything can fail.
		timer.shutdownNow();
		player.release();
		super.onDestroy();
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		// Video needs a surface. This attaches it whenever it appears, before or after prepare.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Detaching stops the player drawing into a surface that is going away.
		player.setDisplay(null);
	}

	/** Milliseconds as m:ss, e.g. 125000 gives "2:05". */
	public static String formatTime(int ms)
	{
		// Whole seconds, truncated: 59999 gives 59 and "0:59", while 999 gives "0:00". The seconds
		// get a leading zero below 10.
		int s = ms / 1000;
		return (s / 60) + ":" + (s % 60 < 10 ? "0" : "") + (s % 60);
	}

	public static Handler getHandler(MediaPlayerActivity activity)
	{
		return activity.handler;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity)
	{
		return activity.player;
	}

	public static View getLoadingView(MediaPlayerActivity activity)
	{
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity)
	{
		return activity.timeView;
	}

	public static TextView getTitleText(MediaPlayerActivity activity)
	{
		return activity.titleText;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity)
	{
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity)
	{
		return activity.seekBar;
	}

	public static ScheduledExecutorService getTimer(MediaPlayerActivity activity)
	{
		return activity.timer;
	}
}
