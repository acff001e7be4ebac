/*
 * Shows a two-column grid of preset sound playlists, first saving them to storage once and then
 * binding to MediaPlayerService to fill the grid. onCreate sets up the toolbar, loads an
 * interstitial ad and an adaptive banner ad, and reads the "PREF_IS_GENERATED_FAVORITE" flag. If
 * that flag is false, a background task saves nine playlists with their NoiseItems, then sets the
 * flag in memory and in preferences on the main thread. The service is bound in onStart when the
 * flag is already true, or in onPostExecute if seeding ends while the screen is started.
 * onServiceConnected builds the adapter, which uses the service's currentGroupId to mark the
 * playing playlist, and onStop unbinds whenever a bind succeeded.
 */
package apps.healthcare.belderel.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.belderel.R;
import apps.healthcare.belderel.services.MediaPlayerService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;

import app.belderel.handlers.MultiActionClickListener;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import model.NoiseItem;
import model.Playlist;

public class PreComposedActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the most recently loaded interstitial; the load callback resets it to null on failure,
     * and onBackPressed shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView bannerAd;
    public RecyclerView favoritesList;
    public View progressBar;
    /**
     * Set from bindService's return value, set true on connect and false on disconnect; onStop
     * unbinds only while it is true, because unbinding a connection that never bound fails.
     */
    public boolean serviceBound = false;
    /** True between onStart and onStop; the seeding task binds only then. */
    public boolean started = false;
    public MediaPlayerService mediaService;
    /**
     * Mirrors the stored preference flag; onStart binds only when it is true, and onPostExecute
     * sets it after seeding.
     */
    public boolean favoritesGenerated;
    public MaterialToolbar toolbar;

    /**
     * The adapter is created here rather than in onCreate because both its constructor and
     * onBindViewHolder dereference mediaService, which stays null until this callback runs.
     */
    private final class MediaServiceConnection implements ServiceConnection {

        @Override
        public final void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to MediaPlayerService: cast the IBinder and get the service instance
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            mediaService = binder.getService();
            serviceBound = true;
            // Each new connection installs a fresh adapter, so the playlists are read from storage
            // again after every onStart bind.
            favoritesList.setLayoutManager(new GridLayoutManager(PreComposedActivity.this,2));
            FavoriteAdapter adapter = new FavoriteAdapter();
            favoritesList.setAdapter(adapter);
        }

        @Override
        public final void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared here; mediaService keeps its last reference.
            serviceBound = false;
        }
    };
    public MediaServiceConnection serviceConnection = new MediaServiceConnection();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_composed);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().o("Pre-Composed");
        getSupportActionBar().m(true);

        toolbar.setNavigationOnClickListener(new MultiActionClickListener(this, 1));

        AdRequest interAdRequest = new AdRequest(new AdRequest.Builder());

        // Loading is asynchronous; until the callback stores an ad, interstitialAd stays null and
        // back navigation shows nothing.
        InterstitialAd.load(this,
                getString(R.string.ADMOB_INTER),
                interAdRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });


        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.ADMOB_BANNER));
        adContainer.addView(bannerAd);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // The banner width is the screen width in density-independent pixels. For example, 1080 px
        // at density 2.75 gives 392.7, which the int cast truncates to 392.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.a(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);

        progressBar = findViewById(R.id.progress);
        favoritesList = findViewById(R.id.rec_favorite);

        // "PREF" is private to the app; a missing key reads as false, so a fresh install always
        // takes the seeding branch.
        SharedPreferences sharedPreferences = getSharedPreferences("PREF", MODE_PRIVATE);
        favoritesGenerated = sharedPreferences.getBoolean("PREF_IS_GENERATED_FAVORITE",false);
        if(!favoritesGenerated){

            // doInBackground runs off the main thread to do the storage writes, while onPreExecute
            // and onPostExecute run on the main thread, which is why the progress bar and the
            // binding are handled there.
            AsyncTask asyncTask = new AsyncTask() {
                @Override
                public Object doInBackground(Object[] objects) {
                    // Every NoiseItem is built with its playlist's uniqueId, which links the
                    // sounds to the playlist that the adapter later compares against the service's
                    // currentGroupId.
                    Playlist playlist1 = new Playlist("A Relaxing Coffee",
                            "https://cdn.example/images/a-relaxing-coffee.jpg");
                    savePlaylist(playlist1,
                            new NoiseItem("Musician",
                                R.drawable.icon_city_musician,
                                R.raw.city_musician,50,
                                playlist1.uniqueId),
                            new NoiseItem("Coffee shop",
                                R.drawable.icon_city_coffee_shop,
                                R.raw.city_coffee_shop,50,
                                playlist1.uniqueId));

                    Playlist playlist2 = new Playlist("Peace fo the Night",
                            "https://cdn.example/images/peace-of-the-night.jpg");
                    savePlaylist(playlist2,new NoiseItem("Violin",
                                    R.drawable.icon_music_violin,
                                    R.raw.music_violin,50,
                                    playlist2.uniqueId),
                            new NoiseItem("Crickets",
                                    R.drawable.icon_nature_night_cricket,
                                    R.raw.nature_night_crickets,50,
                                    playlist2.uniqueId),
                            new NoiseItem("Owls",
                                    R.drawable.icon_nature_night_owl,
                                    R.raw.nature_night_owls,50,
                                    playlist2.uniqueId));

                    Playlist playlist3 = new Playlist("Marine Dream",
                            "https://cdn.example/images/marine-dream.jpg");
                    savePlaylist(playlist3,new NoiseItem("Calm waves",
                                    R.drawable.icon_ocean_gentle_waves,
                                    R.raw.ocean_calm_waves,50,
                                    playlist3.uniqueId),
                            new NoiseItem("Campfire",
                                    R.drawable.icon_fire_campfire,
                                    R.raw.fire_campfire,50,
                                    playlist3.uniqueId),
                            new NoiseItem("Piano",
                                    R.drawable.icon_music_piano,
                                    R.raw.music_piano,50,
                                    playlist3.uniqueId));

                    Playlist playlist4 = new Playlist("Connect with Nature",
                            "https://cdn.example/images/connect-with-nature.jpg");
                    savePlaylist(playlist4,new NoiseItem("Creek",
                                    R.drawable.icon_water_creek,
                                    R.raw.water_creek,50,
                                    playlist4.uniqueId),
                            new NoiseItem("Blackbirds",
                                    R.drawable.icon_nature_day_birds,
                                    R.raw.nature_day_blackbirds,50,
                                    playlist4.uniqueId),
                            new NoiseItem("Harp",
                                    R.drawable.icon_music_harp,
                                    R.raw.music_harp,50,
                                    playlist4.uniqueId));

                    Playlist playlist5 = new Playlist("Asian Journey",
                            "https://cdn.example/images/asian-journey.jpg");
                    savePlaylist(playlist5,new NoiseItem("Guzheng",
                                    R.drawable.icon_oriental_string,
                                    R.raw.oriental_string,50,
                                    playlist5.uniqueId),
                            new NoiseItem("Brook",
                                    R.drawable.icon_water_brook,
                                    R.raw.water_brook,50,
                                    playlist5.uniqueId),
                            new NoiseItem("Blackbirds",
                                    R.drawable.icon_nature_day_birds,
                                    R.raw.nature_day_blackbirds,50,
                                    playlist5.uniqueId));

                    Playlist playlist6 = new Playlist("Surfing Among Aolphins",
                            "https://cdn.example/images/surfing-among-dolphins.jpg");
                    savePlaylist(playlist6,new NoiseItem("Dolphins",
                                    R.drawable.icon_ocean_dolphin,
                                    R.raw.ocean_dolphins,50,
                                    playlist6.uniqueId),
                            new NoiseItem("Saiboart",
                                    R.drawable.icon_ocean_sailboat,
                                    R.raw.ocean_sailboat,50,
                                    playlist6.uniqueId));

                    Playlist playlist7 = new Playlist("Relaxation on the Beach",
                            "https://cdn.example/images/relaxation-on-the-beach.jpg");
                    savePlaylist(playlist7,new NoiseItem("Waves",
                                    R.drawable.icon_ocean_waves,
                                    R.raw.ocean_waves,50,
                                    playlist7.uniqueId),
                            new NoiseItem("Seagulls",
                                    R.drawable.icon_ocean_seagulls,
                                    R.raw.ocean_seagulls,50,
                                    playlist7.uniqueId));

                    Playlist playlist8 = new Playlist("Rainy Day",
                            "https://cdn.example/images/rainy-day.jpg");
                    savePlaylist(playlist8,new NoiseItem("Morning rain",
                                    R.drawable.icon_rain_morning,
                                    R.raw.rain_morning_rain,50,
                                    playlist8.uniqueId),
                            new NoiseItem("Thunder",
                                    R.drawable.icon_rain_thunders,
                                    R.raw.rain_thunders,50,
                                    playlist8.uniqueId));

                    Playlist playlist9 = new Playlist("Relaxing Rain",
                            "https://cdn.example/images/relaxing-rain.jpg");
                    savePlaylist(playlist9,new NoiseItem("Light rain",
                                    R.drawable.icon_rain_light,
                                    R.raw.rain_light,50,
                                    playlist9.uniqueId),
                            new NoiseItem("Piano",
                                    R.drawable.icon_music_piano,
                                    R.raw.music_piano,50,
                                    playlist9.uniqueId));
                    // The result is not used; onPostExecute only needs to know that every save
                    // returned.
                    return null;
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPostExecute(Object object) {
                    // The flag is written only after all nine playlists were saved, so a launch
                    // where seeding did not complete finds it false and seeds again. commit writes
                    // synchronously on the main thread.
                    progressBar.setVisibility(View.GONE);
                    favoritesGenerated = true;
                    SharedPreferences sharedPreferences = getSharedPreferences("PREF", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("PREF_IS_GENERATED_FAVORITE",true);
                    editor.commit();
                    // Binding happens here because onStart already ran while the flag was still
                    // false. A stopped screen binds in its next onStart instead.
                    if (started)
                        serviceBound = bindService(new Intent(PreComposedActivity.this,MediaPlayerService.class),
                            serviceConnection,Context.BIND_AUTO_CREATE);
                    super.onPostExecute(object);
                }
            };
            // Each AsyncTask instance can run only once; a new one is created on every onCreate
            // that finds the flag false.
            asyncTask.execute();
        }
    }

    /**
     * Saves the playlist before its sounds, then each NoiseItem in argument order; with no items,
     * only the playlist is saved. No rollback surrounds these calls.
     */
    public final void savePlaylist(Playlist playlist, NoiseItem... noiseItems){
        playlist.save();
        for(NoiseItem noiseItem : noiseItems){
            noiseItem.save();
        }
    }

    /**
     * The interstitial is shown only if one has loaded; back navigation continues right after show
     * is called in either case.
     */
    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onBackPressed();
    }

    /**
     * started is set before the flag check so that a seeding task finishing later, while the
     * screen is visible, knows it must bind.
     */
    @Override
    public final void onStart() {
        super.onStart();
        started = true;
        if(favoritesGenerated){
            // When the flag is still false, the bind is left to the seeding task's onPostExecute.
            serviceBound = bindService(new Intent(this,MediaPlayerService.class),
                    serviceConnection,Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * started is cleared first so that a seeding task finishing after this point does not bind a
     * stopped screen; the next onStart binds instead.
     */
    @Override
    public final void onStop() {
        started = false;
        if(serviceBound) {
            unbindService(serviceConnection);
        }
        super.onStop();
    }

    /**
     * Lists the stored playlists from a snapshot taken when the adapter is constructed; it needs a
     * connected mediaService both to build and to bind items.
     */
    public final class FavoriteAdapter extends RecyclerView.Adapter {

        public final PreComposedActivity activity = PreComposedActivity.this;
        public List<Playlist> playlists;

        public FavoriteAdapter() {
            // Reverses the order in which listAll returns the playlists, so the last entry in that
            // order is shown first.
            playlists = Playlist.listAll(Playlist.class);
            Collections.reverse(playlists);
            if (mediaService.hasPlayingSounds()) {
                String playingMode = mediaService.currentGroupId;
            }
        }

        @Override
        public final int getItemCount() {
            // Counts the snapshot only; playlists saved after construction appear when a new
            // adapter is built on the next connection.
            return playlists.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return new FavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_favorite, parent, false));
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final FavoriteViewHolder noiseViewHolder = (FavoriteViewHolder) holder;
            Playlist playlist = playlists.get(position);
            noiseViewHolder.nameText.setText(playlist.name);
            // The stop icon marks the playlist whose uniqueId equals the service's currentGroupId;
            // a null currentGroupId never matches, so every item then shows the play icon.
            if(!playlist.uniqueId.equals(mediaService.currentGroupId)){
                noiseViewHolder.statusIcon.setImageResource(R.drawable.baseline_play_arrow_24);
            }else{
                noiseViewHolder.statusIcon.setImageResource(R.drawable.ic_stop_white_24dp);
            }

            // Using the application context ties the request to the app's lifecycle instead of
            // this activity's lifecycle.
            RequestManager requestManager =
                    Glide.with(getApplicationContext());

            String url = playlist.bgUrl;
            // Builds a request that decodes the playlist's bgUrl as a Drawable.
            RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide,
                    requestManager, Drawable.class, requestManager.context).load(url);
            ImageView thumbnail = noiseViewHolder.thumbnail;
            // This must run on the main thread; a missing thumbnail view fails here with a
            // NullPointerException carrying the given message.
            Util.assertMainThread();
            Objects.requireNonNull(thumbnail, "Argument must not be null");

            // Apply the default transformation for the thumbnail's scale type
            BaseRequestOptions requestOptions = requestBuilder;
            if (!BaseRequestOptions.isSet(requestBuilder.fields, 2048) && requestBuilder.isTransformationAllowed && thumbnail.getScaleType() != null) {
                // The builder is cloned before a transform is added, so its own options stay
                // unchanged; scale types not listed keep the untransformed options.
                switch (thumbnail.getScaleType()) {
                    case CENTER_CROP:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                        requestOptions.isScaleOnlyOrNoTransform = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                        requestOptions.isScaleOnlyOrNoTransform = true;
                        break;
                    default:
                        break;
                }
            }

            // Pick the view target matching the transcoded resource class
            Class transcodeClass = requestBuilder.transcodeClass;
            ImageViewTarget target;
            // transcodeClass is Drawable.class from the builder above, so the
            // DrawableImageViewTarget branch is taken; the exception fires only for a class that
            // is neither Bitmap nor a Drawable subtype.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new BitmapImageViewTarget(thumbnail);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new DrawableImageViewTarget(thumbnail);
            }
            // Starting the request on a target bound to this view replaces any earlier request for
            // it, so a recycled holder does not receive the previous playlist's image.
            requestBuilder.into(target, requestOptions);
            // The listener is replaced on every bind so that a recycled holder acts on the
            // playlist it now shows.
            noiseViewHolder.statusIcon.setOnClickListener(
                    new FavoriteNoiseClickListener(this, playlist));
        }

        public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public TextView nameText;
            public ImageView statusIcon;

            /**
             * Looks up the three child views once per inflated item so that binding does not
             * search the view tree again.
             */
            public FavoriteViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.img);
                nameText = view.findViewById(R.id.tv_name);
                statusIcon = view.findViewById(R.id.imv_status);
            }
        }
    }
}
