/*
 * Main menu screen that leads to the app's four features, shows a banner ad, and reflects which
 * player mode is active. Card taps go to the handler listener classes. While the activity is
 * started it binds to MediaPlayerService; on connection it shows the equalizer animation of the
 * pre-composed or playground card, depending on the service state. An update manager is registered
 * as an install-state listener. When a download completes, onStateUpdate shows an indefinite
 * snackbar whose RESTART action goes to ActionClickListener. Back shows a review prompt until the
 * "review" preference is true.
 */
package apps.healthcare.belderel.activities;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import apps.healthcare.belderel.R;
import apps.healthcare.belderel.services.MediaPlayerService;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.TaskExecutors;

import app.belderel.handlers.ActionClickListener;
import app.belderel.handlers.DisplayCallbacks;
import app.belderel.handlers.ExitClickListener;
import app.belderel.handlers.FeatureCallbacks;
import app.belderel.handlers.MultiActionClickListener;
import app.belderel.handlers.NavClickListener;
import app.belderel.handlers.NavOrActionClickListener;
import app.belderel.handlers.RateAppClickListener;
import app.belderel.handlers.ServiceCallbacks;
import app.belderel.handlers.ViewClickListener;

import util.Ordinals;

import v6.r2_2;

public class MainActivity extends AppCompatActivity implements InstallStateUpdatedListener {

	public AppUpdateManager updateManager;
	public AdView adView;
	public FrameLayout adContainer;
	public SharedPreferences preferences;
	public MediaPlayerService playerService;

	public MaterialCardView breatheCard,visualizeCard,preComposedCard,playGroundCard;
	public LottieAnimationView preComposedEqualizer,playGroundEqualizer;

	/**
	 * True from a successful bindService call in onStart until onStop unbinds or the service
	 * disconnects.
	 */
	public boolean serviceBound = false;
	public ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast works only because the service is bound in-process and returns its
			// LocalBinder.
			var binder = (MediaPlayerService.LocalBinder) service;
			playerService = binder.getService();
			serviceBound = true;

			// With no sounds playing, both equalizers are hidden whatever the service state is.
			if (playerService.hasPlayingSounds()) {

				// Value 1 shows the pre-composed card's equalizer and 2 the playground card's. Any
				// other value hides both.
				switch (Ordinals.of(playerService.state)) {

					case 1:
						preComposedEqualizer.setVisibility(View.VISIBLE);
						playGroundEqualizer.setVisibility(View.GONE);
						break;
					case 2:
						playGroundEqualizer.setVisibility(View.VISIBLE);
						preComposedEqualizer.setVisibility(View.GONE);
						break;
					default:
						playGroundEqualizer.setVisibility(View.GONE);
						preComposedEqualizer.setVisibility(View.GONE);
						break;

				}
			}
			else {
				playGroundEqualizer.setVisibility(View.GONE);
				preComposedEqualizer.setVisibility(View.GONE);
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Called when the service's process goes away unexpectedly, not on a normal unbind.
			serviceBound = false;
		}
	};

	/**
	 * Built in the constructor so the final field is set before onCreate launches it.
	 */
	public final ActivityResultLauncher<String> permissionLauncher;

	public MainActivity() {
		this.permissionLauncher = A.d(
				"activity_rq#"+z.getAndIncrement(), this,new ActivityResultContracts.RequestPermission(),
				FeatureCallbacks.ZERO_KIND);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		var toolbar = findViewById(R.id.toolbar);
		setSupportActionBar((MaterialToolbar) toolbar);
		getSupportActionBar().o(null);

		preferences = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
		// The notification runtime permission exists only from API 33 (TIRAMISU), so older
		// versions skip the request.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// shouldShowRequestPermissionRationale is false both before the first request and
			// after the user has chosen not to be asked again. In either case the launcher runs,
			// and the system decides whether a dialog appears.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
					!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
				permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
			}
		}
		r2_2.b().c(MainActivity.this,null);

		// Initialise Ads
		adContainer = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.ADMOB_BANNER));
		adContainer.addView(adView);
		var request = new AdRequest(new AdRequest.Builder());

		var display = getWindowManager().getDefaultDisplay();
		var outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		var density = outMetrics.density;
		var adWidthPixels = outMetrics.widthPixels;
		// Screen width in pixels divided by density gives dp. For example, 1440 px at density 3.5
		// gives 411.4, truncated to 411.
		var adWidth = (int) (adWidthPixels / density);

		var adSize = AdSize.a(this,adWidth);
		adView.setAdSize(adSize);
		adView.loadAd(request);

		this.preComposedCard = findViewById(R.id.preComposedBtn);
		this.playGroundCard = findViewById(R.id.playGroundBtn);
		this.visualizeCard = findViewById(R.id.visualizeBtn);
		this.breatheCard = findViewById(R.id.breatheBtn);
		this.preComposedEqualizer = findViewById(R.id.preComposedEqualizer);
		this.playGroundEqualizer = findViewById(R.id.playGroundEqualizer);

		// The numeric argument passed to each listener selects which action that listener takes
		// for this card.
		this.preComposedCard.setOnClickListener(
				new NavClickListener(MainActivity.this, 0));
		this.playGroundCard.setOnClickListener(
				new MultiActionClickListener(MainActivity.this, 0));
		this.visualizeCard.setOnClickListener(new ViewClickListener(MainActivity.this, 1));
		this.breatheCard.setOnClickListener(
				new NavOrActionClickListener(MainActivity.this, 0));

		// Lazily create the shared update manager registry, bound to the application context
		z9.e_2 registry;
		// The null check and assignment sit inside the class lock, so two threads can't both see
		// null and each create an instance here. Later calls reuse the stored one.
		synchronized (z9.d_2.class) {
			if (z9.d_2.s_3 == null) {
				Context applicationContext = getApplicationContext();
				// Falls back to the activity itself when no application context is available.
				var contextHolder = new z9.j_2(applicationContext == null ? this : applicationContext, 0);
				z9.d_2.s_3 = new z9.e_2(contextHolder);
			}
			registry = z9.d_2.s_3;
		}
		updateManager = (AppUpdateManager) registry.b.a_6();

		// Registering makes onStateUpdate receive install progress. onDestroy unregisters, pairing
		// this call.
		updateManager.registerListener(this);
		// The success listener runs on the main thread, so it can touch views directly.
		updateManager.getAppUpdateInfo().addOnSuccessListener(
				TaskExecutors.MAIN_THREAD,new ServiceCallbacks(MainActivity.this, 0));

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main,menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
		var id = item.getItemId();
		// The settings item opens SettingsActivity. Every item, including this one, still goes to
		// the superclass, whose result is returned.
		if (id == R.id.menu_settings) {
			startActivity(
					new Intent(this,SettingsActivity.class));
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public final void onResume() {
		super.onResume();
		// Checks update info again on each resume, this time with DisplayCallbacks.
		updateManager.getAppUpdateInfo().addOnSuccessListener(
				TaskExecutors.MAIN_THREAD,new DisplayCallbacks(MainActivity.this));
	}


	/**
	 *{@inheritDoc}
	 */
	@Override
	public final void onStateUpdate(@NonNull InstallState state) {
		// Only the DOWNLOADED status shows the snackbar; other install states are ignored.
		if (state.installStatus() == InstallStatus.DOWNLOADED){
			showUpdateSnackbar();
		}
	}

	/**
	 *{@inheritDoc}
	 */
	@Override
	public final void onDestroy() {
		updateManager.unregisterListener(this);
		super.onDestroy();
	}

	/**
	 * Shows an indefinite snack bar telling that an update has been downloaded, with a RESTART
	 * action.
	 */
	public final void showUpdateSnackbar() {
		View rootView = this.findViewById(R.id.main_content);
		ViewGroup parentView = null;
		// Walk up from the root view to a CoordinatorLayout, or else the content FrameLayout
		while (true) {
			if (rootView instanceof CoordinatorLayout) {
				parentView = (ViewGroup) rootView;
				break;
			}
			if (rootView instanceof FrameLayout) {
				if (rootView.getId() == android.R.id.content) {
					parentView = (ViewGroup) rootView;
					break;
				}
				parentView = (ViewGroup) rootView;
			}
			if (rootView != null) {
				ViewParent parent = rootView.getParent();
				if (parent instanceof View) {
					rootView = (View) parent;
				} else {
					rootView = null;
				}
			}
			if (rootView == null) {
				break;
			}
		}
		// Reached when neither kind of layout is found on the path to the top.
		if (parentView == null) {
			throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
		}
		Context context = parentView.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		TypedArray array = context.obtainStyledAttributes(Snackbar.C);
		int buttonStyleId = array.getResourceId(0, -1);
		int textStyleId = array.getResourceId(1, -1);
		array.recycle();
		// A layout is chosen by whether the theme resolves both snackbar style attributes. If both
		// resource IDs are found, the mtrl layout is used; if either comes back as -1, the design
		// layout is used.
		boolean hasContentStyle = buttonStyleId != -1 && textStyleId != -1;
		SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(hasContentStyle
				? R.layout.mtrl_layout_snackbar_include
				: R.layout.design_layout_snackbar_include, parentView, false);
		var snackbar = new Snackbar(context, parentView, contentLayout, contentLayout);
		((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView()
				.setText("An update has just been downloaded.");
		// -2 is Snackbar's indefinite length, so the bar stays until its action is used or it is
		// dismissed.
		snackbar.k = -2;
		var actionListener = new ActionClickListener(MainActivity.this);
		Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
		if (!TextUtils.isEmpty("RESTART")) {
			snackbar.B = true;
			actionView.setVisibility(View.VISIBLE);
			actionView.setText("RESTART");
			// The click listener wraps both the snackbar and ActionClickListener.
			actionView.setOnClickListener(new r9.g_2(snackbar, actionListener));
		} else {
			actionView.setVisibility(View.GONE);
			actionView.setOnClickListener(null);
			snackbar.B = false;
		}
		int color = getResources().getColor(R.color.colorAccent);
		((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(color);
		var manager = com.google.android.material.snackbar.g_2.b();
		int duration = snackbar.j();
		var managerCallback = snackbar.t;
		// The branch depends on whether this snackbar's callback is already the current record or
		// the next one. The matching record gets the new duration; otherwise a new next record is
		// created with this duration and callback.
		synchronized (manager.a) {
			if (manager.c(managerCallback)) {
				var current = manager.c;
				current.b = duration;
				manager.b.removeCallbacksAndMessages(current);
				manager.g(manager.c);
			} else {
				if (manager.d(managerCallback)) {
					manager.d.b = duration;
				} else {
					manager.d = new com.google.android.material.snackbar.g_2.c_2(duration, managerCallback);
				}
				var current = manager.c;
				if (current == null || !manager.a(current, 4)) {
					manager.c = null;
					manager.h();
				}
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// BIND_AUTO_CREATE starts the service if needed. serviceBound turns true as soon as the
		// binding is made, so onStop unbinds it even before onServiceConnected.
		serviceBound = bindService(new Intent(this,MediaPlayerService.class),serviceConnection,Context.BIND_AUTO_CREATE);
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Unbinds only while a binding is made, and clears the flag so a second onStop does
		// nothing.
		if (serviceBound) {
			unbindService(serviceConnection);
			serviceBound = false;
		}
	}

	@Override
	public final void onBackPressed() {

		// Until "review" is stored as true, Back shows the rating dialog instead of leaving. The
		// dialog's buttons then decide between rating and exiting.
		if (!preferences.getBoolean("review",false)) {
			var dialog = new AlertDialog.Builder(MainActivity.this);
			dialog.setTitle("Love this App?");
			dialog.P.mMessage = "Give your valuable feedback on Play Store";
			dialog.setPositiveButton(
					"Rate Now", new RateAppClickListener(MainActivity.this));
			dialog.setNegativeButton("Exit",new ExitClickListener(MainActivity.this));
			dialog.create().show();
		}
		else {
			super.onBackPressed();
		}
	}
}
