/*
 * Runs a guided breathing screen with a banner ad, an interstitial ad after a session, and toggles
 * for sound and vibration cues. onCreate loads the chime into a SoundPool, requests both ads, and
 * wires the circle, the timer button and the two toggle icons to their listeners. The running
 * flag, the countdown timer, the four phase animators and their set are shared state that
 * stopBreathing tears down. stopBreathing dereferences all of them, so onPause and onBackPressed
 * call it only while running is true. playFeedback reads the sound and vibration flags each time
 * it runs, so flipping a toggle affects the next cue.
 */
package apps.healthcare.belderel.activities;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import apps.healthcare.belderel.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.button.MaterialButton;

import app.belderel.handlers.BreatheMenuListener;
import app.belderel.handlers.ViewClickListener;

import model.SettingsStore;

public class BreatheActivity extends AppCompatActivity {

	public InterstitialAd interstitialAd;
	public AdView adView;
	public FrameLayout adContainer;
	public SettingsStore settings;
	public SoundPool soundPool;
	/**
	 * Holds the ID returned by SoundPool.load; playFeedback passes it to play.
	 */
	public int soundId = 0;
	public View circleView;
	public AnimatorSet animatorSet;
	public ValueAnimator inhaleAnimator,exhaleAnimator,holdInAnimator,holdOutAnimator;
	public LinearLayout configurationLayout;
	public MaterialButton timerButton;
	public CountDownTimer countDownTimer;
	public TextView introText,instructionsText;
	public Chronometer timerChronometer;
	/**
	 * Guards onPause and onBackPressed. stopBreathing sets it back to false.
	 */
	public boolean running = false;
	public ImageView soundControl,vibrateControl;

	/**
	 *{@inheritDoc}
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_breathe);

		// Keep the screen ON while this activity is active
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Allows up to five simultaneous streams on the music stream; the third argument is unused
		// by SoundPool.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this,R.raw.ding,1);
		settings = new SettingsStore();

		var request = new AdRequest(new AdRequest.Builder());
		InterstitialAd.load(
				this,getString(R.string.ADMOB_INTER), request,
				new InterstitialAdLoadCallback() {

					// The loaded ad is kept so stopBreathing or onBackPressed can show it later. A
					// failed load leaves the field null, and both callers then skip showing.
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						BreatheActivity.this.interstitialAd = interstitialAd;
					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError e) {
						BreatheActivity.this.interstitialAd = null;
					}
				});

		adContainer = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.ADMOB_BANNER));
		adContainer.addView(adView);
		// A fresh request is built for the banner rather than reusing the interstitial's request.
		request = new AdRequest(new AdRequest.Builder());

		var display = getWindowManager().getDefaultDisplay();
		var outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		var density = outMetrics.density;
		var adWidthPixels = outMetrics.widthPixels;
		// Converts the screen width from pixels to density-independent pixels for the ad size. For
		// example, 1080 px at density 2.75 gives 392.7, truncated to 392.
		var adWidth = (int) (adWidthPixels / density);

		var adSize = AdSize.a(this,adWidth);
		adView.setAdSize(adSize);
		adView.loadAd(request);


		circleView = findViewById(R.id.viewCircle);
		configurationLayout = findViewById(R.id.layoutConfiguration);
		timerButton = findViewById(R.id.timerBtn);
		introText = findViewById(R.id.introText);
		instructionsText = findViewById(R.id.instructions);
		timerChronometer = findViewById(R.id.timerText);
		soundControl = findViewById(R.id.controlSound);
		vibrateControl = findViewById(R.id.controlVibrate);

		circleView.setOnClickListener(new ViewClickListener(this, 0));
		timerButton.setOnClickListener(new TimerMenu(this));

		soundControl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The branch reflects the current state before the flip. While sound is on, a tap
				// shows the muted icon in the theme tint; while it is off, a tap shows the volume
				// icon in white.
				if (settings.sound) {
					ImageViewCompat.setImageTintList(soundControl, ColorStateList.valueOf(ContextCompat.getColor(BreatheActivity.this,R.color.colorTheme)));
					soundControl.setImageDrawable(ContextCompat.Api21Impl.getDrawable(BreatheActivity.this,R.drawable.baseline_volume_off_24));

				}
				else {
					ImageViewCompat.setImageTintList(soundControl, ColorStateList.valueOf(ContextCompat.getColor(BreatheActivity.this, R.color.colorWhite)));
					soundControl.setImageDrawable(ContextCompat.Api21Impl.getDrawable(BreatheActivity.this,R.drawable.baseline_volume_up_24));
				}
				// XOR with true negates the flag: true ^ true is false and false ^ true is true.
				settings.sound ^= true;

			}
		});

		vibrateControl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same pattern as the sound toggle: the icon shows the state after the flip, and
				// the flag is negated last.
				if (settings.vibration) {
					ImageViewCompat.setImageTintList(vibrateControl, ColorStateList.valueOf(ContextCompat.getColor(BreatheActivity.this,R.color.colorTheme)));
					vibrateControl.setImageDrawable(ContextCompat.Api21Impl.getDrawable(BreatheActivity.this,R.drawable.ic_vibration_off_24dp));
				}
				else {
					ImageViewCompat.setImageTintList(vibrateControl, ColorStateList.valueOf(ContextCompat.getColor(BreatheActivity.this, R.color.colorWhite)));
					vibrateControl.setImageDrawable(ContextCompat.Api21Impl.getDrawable(BreatheActivity.this,R.drawable.baseline_vibration_24));
				}
				settings.vibration ^= true;
			}
		});

	}

	/**
	 * The timer button's listener: opens the timer menu.
	 */
	public static final class TimerMenu implements View.OnClickListener {
		/**
		 * The popup's listener gets this TimerMenu rather than the activity, so it reaches the
		 * activity through this field.
		 */
		public final BreatheActivity activity;

		public TimerMenu(BreatheActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A new popup is created and anchored to the tapped view on every click.
			var menu = new PopupMenu(activity,v);
			menu.setOnMenuItemClickListener(new BreatheMenuListener(this));
			menu.inflate(R.menu.timer_menu);
			menu.show();
		}
	}

	/**
	 * Each cue checks both flags independently, so either cue, both or neither can fire.
	 */
	public final void playFeedback() {
		if (settings.vibration) {
			// Haptic feedback goes through the circle view, so no vibrator service is looked up
			// here.
			circleView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
		}
		if (settings.sound) {
			// Full volume on both channels, priority 1, no loop (0) and normal rate (1), so the
			// chime plays once.
			soundPool.play(soundId, 1, 1, 1, 0, 1);
		}
	}

	/**
	 * Stops the breathing session, restores the idle layout and shows the interstitial ad if one
	 * has been loaded.
	 */
	public final void stopBreathing() {

		// The timer, the animators and the set are dereferenced without null checks. Calling this
		// before a session has created them would throw a NullPointerException.
		countDownTimer.cancel();
		timerChronometer.stop();
		running = false;

		timerChronometer.setVisibility(View.GONE);

		instructionsText.setVisibility(View.GONE);
		configurationLayout.setVisibility(View.VISIBLE);
		introText.setVisibility(View.VISIBLE);

		// Listeners are removed before end(), because end() jumps the animator to its final value
		// and notifies end listeners. Keeping them attached would let a finished phase trigger its
		// next phase.
		inhaleAnimator.removeAllListeners();
		inhaleAnimator.end();
		inhaleAnimator.cancel();

		holdOutAnimator.removeAllListeners();
		holdOutAnimator.end();
		holdOutAnimator.cancel();

		exhaleAnimator.removeAllListeners();
		exhaleAnimator.end();
		exhaleAnimator.cancel();

		holdInAnimator.removeAllListeners();
		holdInAnimator.end();
		holdInAnimator.cancel();
		// The set is ended before its listeners are removed, so the set's own end listeners still
		// run here.
		animatorSet.end();
		animatorSet.removeAllListeners();
		animatorSet.cancel();

		if (interstitialAd!=null) {
			interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void F() {
				}

				@Override
				public void H() {
				}

				@Override
				public void onAdDismissedFullScreenContent() {
					// Clearing the field after dismissal stops the same ad from being shown again
					// by a later stopBreathing.
					BreatheActivity.this.interstitialAd = null;
				}
			});
			interstitialAd.show(this);
		}

	}

	@Override
	public final void onPause() {
		super.onPause();
		// Leaving the screen ends a running session so the timer and animations do not keep going
		// in the background.
		if (running) {
			stopBreathing();
		}
	}

	@Override
	public final void onDestroy() {
		// The sound pool made in onCreate holds native audio resources until released.
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public final void onBackPressed() {
		// While a session runs, Back only ends it, and the activity stays open. Otherwise a loaded
		// interstitial is shown and the normal back handling closes the screen.
		if (running) {
			stopBreathing();
		}
		else {
			if (interstitialAd!=null) {
				interstitialAd.show(this);
			}
			super.onBackPressed();
		}
	}
}
