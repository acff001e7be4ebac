/*
 * Screen for mixing ambient sounds played by a bound MediaPlayerService. A tabbed pager shows one
 * category page per entry of soundNames, and a bottom card shows the playing count with
 * play/pause, a timer dialog and a playing-list dialog holding per-sound and stream volume
 * sliders. onCreate starts and binds the service and loads a banner and an interstitial ad, but
 * click handling and the pager are wired only in onServiceConnected, so handlers can rely on
 * service being set. playSound toggles one sound through the service and then refreshes the card
 * with updateUi. A receiver registered from onStart to onStop keeps the stream slider in step with
 * system volume changes.
 */
package apps.healthcare.belderel.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apps.healthcare.belderel.R;
import apps.healthcare.belderel.services.MediaPlayerService;

import app.noise.ui.NoiseCategoryFragment;

import player.SoundPlayers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

import app.belderel.handlers.CancelClickListener;
import app.belderel.handlers.CustomTimerClickListener;
import app.belderel.handlers.NavClickListener;
import app.belderel.handlers.PageChangeListener;
import app.belderel.handlers.SavePageRunnable;
import app.belderel.handlers.SliderVolumeListener;
import app.belderel.handlers.TimePickerClickListener;

import model.NoiseItem;

import prefs.PrefUtils;

public class PlayGroundActivity extends AppCompatActivity implements View.OnClickListener, MediaPlayerService.UiCallback {

    public static final int defaultValue = 0;
    public ImageView playButton;
    public TextView playingCountText;
    public View timerIcon;
    public View timerLayout;
    public TextView timerText;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView playingListButton;
    public MaterialToolbar toolbar;
    public MaterialCardView bottomCard;

    public AlertDialog playingListDialog;
    public Slider volumeSlider;
    /**
     * Null until onServiceConnected assigns it from the binder.
     */
    public MediaPlayerService service;
    /**
     * True from onServiceConnected until a disconnect or onDestroy; playSound refuses to reach the
     * service while it is false.
     */
    public boolean serviceBound=false;
    public AudioManager audioManager;
    /**
     * Created once with the activity, then registered in each onStart and unregistered in each
     * onStop.
     */
    public VolumeReceiver volumeReceiver = new VolumeReceiver();
    public PagerAdapter pagerAdapter;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView bannerAd;
    /**
     * One entry per pager page: its length gives the page count and the offscreen limit, and each
     * entry is that page's tab title.
     */
    public String[] soundNames = new String[]{"Rain","Ocean","Wind & fire","Countryside","Oriental","Night","City","Home","Relaxing","River"};
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playground);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().o("Playground");
        getSupportActionBar().m(true);
        toolbar.setNavigationOnClickListener(new NavClickListener(this,1));

        playButton = findViewById(R.id.imv_play);
        viewPager = findViewById(R.id.viewPager);
        timerText = findViewById(R.id.tv_timer);
        playingCountText = findViewById(R.id.tv_playing_count);
        timerIcon = findViewById(R.id.imv_timer);
        tabLayout = findViewById(R.id.tabLayout);
        timerLayout = findViewById(R.id.layout_timer);
        playingListButton = findViewById(R.id.imv_playing_list);
        bottomCard= findViewById(R.id.bottomNavigation);


        Intent serviceIntent = new Intent(this, MediaPlayerService.class);
        // Started as well as bound, so the unbind in onDestroy does not on its own end the service
        // under Android's service lifecycle.
        startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);



        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        //Interstitial Ad------------------------------------------------------------------
        InterstitialAd.load(this,getString(R.string.ADMOB_INTER), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // Kept for onBackPressed, which shows it only when this field is non-null.
                        PlayGroundActivity.this.interstitialAd = loadedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Leaves the field null, so going back skips the interstitial.
                        interstitialAd = null;
                    }
                });

        //Banner Ad -------------------------------------------------------------------
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.ADMOB_BANNER));
        adContainer.addView(bannerAd);

        AdRequest bannerRequest = new AdRequest(new AdRequest.Builder());

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width converted from pixels to dp for the adaptive banner, e.g. 1080 px at density 2.75
        // gives 392.7, truncated by the cast to 392.
        int adWidth = (int)(widthPixels / density );
        AdSize adSize = AdSize.a(this, adWidth);

        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(bannerRequest);

        //AudioManager ---------------------------------------------------------------------
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds only because this connection is bound to MediaPlayerService, whose
            // binder is a LocalBinder.
            MediaPlayerService.LocalBinder localBinder = (MediaPlayerService.LocalBinder) binder;
            service = localBinder.getService();
            serviceBound = true;
            // Listeners are attached only after binding, so onClick never runs before service is
            // assigned.
            playButton.setOnClickListener(PlayGroundActivity.this);
            timerLayout.setOnClickListener(PlayGroundActivity.this);
            playingListButton.setOnClickListener(PlayGroundActivity.this);

            pagerAdapter = new PagerAdapter(getSupportFragmentManager());
            // A limit equal to the page count keeps every category page alive once created instead
            // of recreating pages on swipes.
            viewPager.setOffscreenPageLimit(soundNames.length);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

            //play state
            service.uiCallback = PlayGroundActivity.this;

            updateUi();
            if(service.paused)
                playButton.setImageResource(R.drawable.baseline_play_arrow_24);
            else
                playButton.setImageResource(R.drawable.baseline_pause_24);
            // Runs after updateUi, so this check decides the card's final visibility on connect:
            // shown only when the service state is 3, whatever the playing count.
            if(service.state == 3)
                bottomCard.setVisibility(View.VISIBLE);
            else
                bottomCard.setVisibility(View.GONE);

            // Posted, so it runs on a later pass of the main loop, after the adapter set above has
            // been attached to the pager.
            viewPager.post(new SavePageRunnable(PlayGroundActivity.this));
            // register the page change listener on the pager
            if(viewPager.l0 == null)
                viewPager.l0 = new ArrayList<>();
            viewPager.l0.add(new PageChangeListener(PlayGroundActivity.this));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag changes; the service field keeps its last reference.
            serviceBound = false;
        }
    };

    @Override
    public void onClick(View view) {
        // Each case works on service directly, relying on the listeners having been attached only
        // after binding.
        switch (view.getId()){
            case R.id.imv_play:
                if(service.paused){
                    // A false result leaves the icon showing play, since the break skips the icon
                    // change.
                    if(!service.resumePlayback(false)){//no sounds playing
                        Toast.makeText(this,"No sounds selected",Toast.LENGTH_LONG).show();
                        break;
                    }
                    playButton.setImageResource(R.drawable.baseline_pause_24);
                }
                else{
                    // Same rule as resuming: the pause icon stays when nothing was paused.
                    if(!service.pausePlayback(false)){//no sounds playing
                        Toast.makeText(this,"No sounds selected",Toast.LENGTH_LONG).show();
                        break;
                    }
                    playButton.setImageResource(R.drawable.baseline_play_arrow_24);
                }

                break;
            case R.id.layout_timer:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(R.layout.dialog_time_picker2);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                //init radioButtons
                RadioGroup group = dialog.findViewById(R.id.rad_group_time);
                // The preference stores the id of the checked radio button; when none is saved the
                // "off" button is checked.
                group.check(PrefUtils.getInt(this,"PREF_TIME_PICKER_POS",R.id.rad_off));

                // Every RadioButton child gets its own listener bound to this dialog; other child
                // views are skipped.
                for (int index = 0; index < group.getChildCount(); index++){
                    View  childAt = group.getChildAt(index);
                    if (childAt instanceof RadioButton){
                        childAt.setOnClickListener(new TimePickerClickListener(this,dialog));
                    }
                }
                //cancel btn
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(dialog));
                //custom timer btn
                dialog.findViewById(R.id.tv_custom_timer).setOnClickListener(new CustomTimerClickListener(this,dialog));
                break;
            //show playing list
            case R.id.imv_playing_list:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setView(R.layout.dialog_playing_list);

                // Kept in a field so the stop buttons and VolumeReceiver can check whether this
                // dialog is still showing.
                playingListDialog = builder2.create();
                playingListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                playingListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                playingListDialog.show();

                // With nothing playing no adapter is set and the empty label shows, but the stream
                // slider below is still set up.
                if(service.getPlayingCount() == 0){
                    playingListDialog.findViewById(R.id.tv_no_sounds_selected).setVisibility(View.VISIBLE);
                }
                else{
                    RecyclerView recyclerView = playingListDialog.findViewById(R.id.rec_playing);
                    recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                    // The adapter copies the playing list now, so sounds started later do not
                    // appear until the dialog is reopened.
                    SoundAdapter adapter = new SoundAdapter();
                    recyclerView.setAdapter(adapter);
                }

                volumeSlider = playingListDialog.findViewById(R.id.seek_volume);
                // The slider's range matches the music stream's volume indices, so each slider
                // step is one system volume step.
                volumeSlider.setValueTo(audioManager.getStreamMaxVolume(audioManager.STREAM_MUSIC));
                volumeSlider.setValue(audioManager.getStreamVolume(audioManager.STREAM_MUSIC));
                volumeSlider.changeListeners.add(new SliderVolumeListener(this));

                break;
        }
    }

    /**
     * Returns 2 without calling the service when unbound; otherwise returns the service's result,
     * where 1 switches the icon to pause and 3 shows the ten-sound limit toast.
     */
    public final int playSound(NoiseItem noiseItem) {
        if(!serviceBound)
            return 2;

        int state = service.playSound(noiseItem);
        if(state == 1)
            playButton.setImageResource(R.drawable.baseline_pause_24);
        else if(state == 3)
            Toast.makeText(this,"10 sounds can be played at a time",Toast.LENGTH_LONG).show();


        // Runs for every result, so the count and card follow each toggle.
        updateUi();
        return state;
    }

    /**
     * Hides the card at a count of 0 and shows it otherwise; Locale.US keeps ASCII digits, e.g. a
     * count of 3 is always shown as "3".
     */
    public final void updateUi(){
        int playingCount = service.getPlayingCount();
        if(playingCount ==  0)
            bottomCard.setVisibility(View.GONE);
        else
            bottomCard.setVisibility(View.VISIBLE);

        playingCountText.setText(String.format(Locale.US,"%d",playingCount));
    }


    /**
     * Rows for the sounds playing when the dialog opened, each with an icon, a stop button and a
     * volume slider.
     */
    public final class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.SoundViewHolder>{

        public ArrayList<NoiseItem> sounds;

        public SoundAdapter() {
            sounds = new ArrayList<>();
            // A separate list, so rows removed by stop buttons do not change the service's own
            // list.
            sounds.addAll(service.playingSounds);
        }

        @Override
        public SoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playing,parent,false);

            return new SoundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SoundViewHolder holder, int position) {
            NoiseItem noiseItem = sounds.get(position);
            holder.iconView.setImageResource(noiseItem.iconResId);
            // Stored per sound under "volume_" plus its sound resource id, 0 to 100, defaulting to
            // 50 as in the service's playSound.
            holder.itemVolumeSlider.setValue(PrefUtils.getInt(PlayGroundActivity.this,"volume_"+noiseItem.soundResId,50));
        }

        @Override
        public int getItemCount() {
            return sounds.size();
        }


        public final class SoundViewHolder extends RecyclerView.ViewHolder{
            public ImageView iconView;
            public ImageView stopView;
            public Slider itemVolumeSlider;

            public SoundViewHolder(View view) {
                super(view);
                iconView = view.findViewById(R.id.imv_icon);
                stopView = view.findViewById(R.id.imv_stop);
                itemVolumeSlider = view.findViewById(R.id.seek_volume);
                // Volume is applied when the finger lifts, once per drag, rather than on every
                // value change.
                itemVolumeSlider.touchListeners.add(new Slider.OnSliderTouchListener() {
                    @Override
                    public void onStartTrackingTouch(Object o) {
                    }

                    @Override
                    public void onStopTrackingTouch(Object o) {
                        Slider slider = (Slider)o;
                        int pos = getAdapterPosition();
                        NoiseItem item = getOuterAdapter().sounds.get(pos);
                        int value = (int) slider.getValue();
                        MediaPlayerService playerService = service;
                        // Cleared whenever one sound's volume is set by hand.
                        playerService.currentGroupId = null;
                        // The slider's 0 to 100 becomes player gain from 0.0 to 1.0, e.g. 75 gives
                        // 0.75 for both channels.
                        float volume = value / 100.0F;
                        // Only the first playing sound equal to this row's item is updated; the
                        // player is touched only if one is registered for its sound resource id,
                        // while the preference and the item's volume are saved either way.
                        for (NoiseItem playing : playerService.playingSounds) {
                            if (!item.equals(playing))
                                continue;
                            SoundPlayers mixer = playerService.soundPlayers;
                            int soundResId = item.soundResId;
                            if (mixer.players.containsKey(soundResId))
                                mixer.players.get(soundResId).setVolume(volume, volume);
                            PrefUtils.putInt(playerService, "volume_" + item.soundResId, value);
                            playing.volume = value;
                            break;
                        }
                        // Sent after every release, even when no playing sound matched.
                        LocalBroadcastManager.getInstance(PlayGroundActivity.this).sendBroadcast(new Intent("volume_changed"));
                    }
                });
                // This listener ignores value changes, so dragging alone changes nothing until
                // release.
                itemVolumeSlider.changeListeners.add(new VolumeChangeListener());
                stopView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A removed row has no position, so a repeated tap on it cannot call
                        // playSound for it again.
                        int pos = getAdapterPosition();
                        if(pos == RecyclerView.NO_POSITION)
                            return;
                        // playSound toggles the sound, so for a playing sound this stops it, and a
                        // result of 2 means it is now stopped.
                        int state = getOuterActivity().playSound(sounds.get(pos));//stop that sound
                        if(state == 2){//media was stopped remove it from sound list in dialog
                            // Removed from the local copy only, and announced as a single-row
                            // removal so the other rows keep their views.
                            sounds.remove(pos);
                            SoundAdapter.this.mObservable.notifyItemRangeRemoved(pos,1);

                            // After the last sound stops, the still-open dialog shows its empty
                            // label again.
                            if(service.getPlayingCount() == 0){
                                if(playingListDialog != null && playingListDialog.isShowing())
                                    playingListDialog.findViewById(R.id.tv_no_sounds_selected).setVisibility(View.VISIBLE);
                            }

                            // Sent only when a sound actually stopped; the action string is
                            // matched as spelled.
                            LocalBroadcastManager.getInstance(PlayGroundActivity.this).sendBroadcast(new Intent("sound_stoped"));
                        }
                    }
                });

            }
            /**
             * Lets the touch listener reach this row's adapter list.
             */
            private SoundAdapter getOuterAdapter(){
                return SoundAdapter.this;
            }
        }

        /**
         * Lets the stop listener call the activity's playSound.
         */
        private PlayGroundActivity getOuterActivity(){
            return PlayGroundActivity.this;
        }
    }

    @Override
    public final void onBackPressed() {
        // The interstitial is shown only if one loaded, and the screen is left either way.
        if(interstitialAd != null)
            interstitialAd.show(PlayGroundActivity.this);
        super.onBackPressed();
    }


    @Override
    public final void onDestroy() {
        // Pairs with the bind in onCreate; the service keeps running because it was also started.
        unbindService(serviceConnection);
        serviceBound = false;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the receiver listens only while the activity is
        // started.
        registerReceiver(volumeReceiver,new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    @Override
    public final void onStop() {
        unregisterReceiver(volumeReceiver);
        super.onStop();
    }

    public final class VolumeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // volumeSlider is set only after playingListDialog is created, so the dialog exists
            // here; the slider is moved only while the dialog is showing.
            if(volumeSlider != null){
                if(playingListDialog.isShowing()){
                    volumeSlider.setValue(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
            }
        }
    }
    /**
     * One page per soundNames entry; being a state pager adapter, fragments may be rebuilt from
     * saved state.
     */
    public final class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return soundNames.length;
        }

        /** The page of the category at position: its noises in a grid. */
        @Override
        public Fragment getItem(int position) {
            NoiseCategoryFragment fragment = new NoiseCategoryFragment();
            Bundle arguments = new Bundle();
            // The position is the only argument the page receives to know which category it shows.
            arguments.putInt("position", position);
            fragment.mArguments = arguments;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the same array as the count, e.g. page 0 is labeled "Rain".
            return soundNames[position];
        }

    }


}
