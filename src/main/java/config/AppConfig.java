/*
 * Offers one shared, stateless listener instance, so callers need not create their own.
 */
package config;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The app's listener for the ads SDK's start, handed over by AppApplication. Nothing waits for the
 * start, so it does nothing when told.
 */
public final class AppConfig implements OnInitializationCompleteListener {

	public static final AppConfig INSTANCE = new AppConfig();

	@Override
	public final void onInitializationComplete() {
	}
}
