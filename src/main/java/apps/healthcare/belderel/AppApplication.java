package apps.healthcare.belderel;

import com.orm.SugarApp;

import config.AppConfig;

import v6.r2_2;

/**
 * The main Application class for the Relax Me app. Extends SugarApp for its database support and
 * runs the app-wide SDK initialization when the app is created.
 */
public class AppApplication extends SugarApp {

	@Override
	public final void onCreate() {
		super.onCreate();

		var instance = AppConfig.INSTANCE;
		r2_2.b().c(this,instance);

	}

}
