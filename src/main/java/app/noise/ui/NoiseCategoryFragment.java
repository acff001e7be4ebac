package app.noise.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.belderel.R;
import apps.healthcare.belderel.activities.PlayGroundActivity;

import model.NoiseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sounds of one category in a grid. The same receiver instance is added in onCreate and removed
 * in onDestroy, and onDestroy matches it by identity.
 */
public class NoiseCategoryFragment extends Fragment {
	public RecyclerView recyclerView;
	public GridLayoutManager layoutManager;
	public NoiseAdapter adapter;
	/**
	 * Together the three offset arrays cover cells 0 to 11 once each, split by i % 3. For example,
	 * 7 % 3 = 1, so 7 is in the second array.
	 */
	public int[] firstColumnOffsets = {0, 3, 6, 9};
	public int[] secondColumnOffsets = {1, 4, 7, 10};
	public int[] thirdColumnOffsets = {2, 5, 8, 11};

	public ArrayList<Integer> firstColumnIds = new ArrayList<>();
	public ArrayList<Integer> secondColumnIds = new ArrayList<>();
	public ArrayList<Integer> thirdColumnIds = new ArrayList<>();

	/**
	 * Created once per fragment so that onCreate and onDestroy both act on this same object. A new
	 * instance would not be found in onDestroy.
	 */
	public UpdateReceiver receiver = new UpdateReceiver();

	public NoiseCategoryFragment() {

	}

	/**
	 * Builds the grid of sounds for the category given by the "position" argument.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_category, container, false);
		recyclerView = view.findViewById(R.id.rec_noise);
		Context c = getActivity();

		// Four spans per row, so each row shows up to four sounds.
		layoutManager = new GridLayoutManager(c, 4);
		// Lets the list skip relayout when only the items change, not its own size.
		recyclerView.setHasFixedSize(true);

		recyclerView.setLayoutManager(layoutManager);
		List<NoiseItem> items;
		// Positions 1 to 9 pick fixed lists. Any other value, 0 included, takes the list from
		// RainNoises.items(). List order is the order on screen and the adapter position.
		switch (mArguments.getInt("position")) {
			case 1:
				items = new ArrayList<>();
				items.add(new NoiseItem("Calm waves", R.drawable.icon_ocean_gentle_waves, R.raw.ocean_calm_waves));
				items.add(new NoiseItem("Waves", R.drawable.icon_ocean_waves, R.raw.ocean_waves));
				items.add(new NoiseItem("Seagulls", R.drawable.icon_ocean_seagulls, R.raw.ocean_seagulls));
				items.add(new NoiseItem("Scuba diver", R.drawable.icon_ocean_scuba_diver, R.raw.ocean_diver));
				items.add(new NoiseItem("Dolphins", R.drawable.icon_ocean_dolphin, R.raw.ocean_dolphins));
				items.add(new NoiseItem("Sailboart", R.drawable.icon_ocean_sailboat, R.raw.ocean_sailboat));
				items.add(new NoiseItem("Whale", R.drawable.icon_ocean_whale, R.raw.ocean_whale));
				break;
			case 2:
				items = new ArrayList<>();
				items.add(new NoiseItem("Light wind", R.drawable.icon_air_light_wind, R.raw.air_light_wind));
				items.add(new NoiseItem("Strong wind", R.drawable.icon_air_strong_wind, R.raw.air_strong_wind));
				items.add(new NoiseItem("Mountain wind", R.drawable.icon_air_wind_mountain, R.raw.air_wind_mountain));
				items.add(new NoiseItem("Under the door", R.drawable.icon_air_wind_door, R.raw.air_wind_door));
				items.add(new NoiseItem("Campfire", R.drawable.icon_fire_campfire, R.raw.fire_campfire));
				items.add(new NoiseItem("Fireplace", R.drawable.icon_fire_fireplace, R.raw.fire_fireplace));
				break;
			case 3:
				items = new ArrayList<>();
				items.add(new NoiseItem("Blackbirds", R.drawable.icon_nature_day_birds, R.raw.nature_day_blackbirds));
				items.add(new NoiseItem("Crows", R.drawable.icon_nature_day_crow, R.raw.nature_day_crows));
				items.add(new NoiseItem("Farm", R.drawable.icon_nature_day_farm, R.raw.nature_day_farm));
				items.add(new NoiseItem("Cowbells", R.drawable.icon_nature_day_cowbells, R.raw.nature_day_cowbells));
				items.add(new NoiseItem("Sheep", R.drawable.icon_nature_day_sheep, R.raw.nature_day_sheep));
				items.add(new NoiseItem("Horse", R.drawable.icon_nature_day_horse, R.raw.nature_day_horse));
				items.add(new NoiseItem("Eagle", R.drawable.icon_nature_day_eagle, R.raw.nature_day_eagle));
				items.add(new NoiseItem("Turtledove", R.drawable.icon_nature_day_turtledove, R.raw.nature_day_turtledove));
				items.add(new NoiseItem("Cicadas", R.drawable.icon_nature_day_cicadas, R.raw.nature_day_cicadas));
				items.add(new NoiseItem("Train horn", R.drawable.icon_nature_day_train, R.raw.nature_day_train_horn));
				break;
			case 4:
				items = new ArrayList<>();
				items.add(new NoiseItem("Bowls", R.drawable.icon_oriental_bowl, R.raw.oriental_bowls));
				items.add(new NoiseItem("Gong", R.drawable.icon_oriental_gong, R.raw.oriental_gong));
				items.add(new NoiseItem("Bells", R.drawable.icon_oriental_bell, R.raw.oriental_bells));
				items.add(new NoiseItem("Om", R.drawable.icon_oriental_om, R.raw.oriental_om));
				items.add(new NoiseItem("Flute", R.drawable.icon_oriental_flute, R.raw.oriental_flute));
				items.add(new NoiseItem("Didgeridoo", R.drawable.icon_oriental_didgeridoo, R.raw.oriental_didgeridoo));
				items.add(new NoiseItem("Chimes", R.drawable.icon_oriental_chimes, R.raw.oriental_chimes));
				items.add(new NoiseItem("Guzheng", R.drawable.icon_oriental_string, R.raw.oriental_string));
				break;
			case 5:
				items = new ArrayList<>();
				items.add(new NoiseItem("Crickets", R.drawable.icon_nature_night_cricket, R.raw.nature_night_crickets));
				items.add(new NoiseItem("Grasshoppers", R.drawable.icon_nature_night_grasshoppers, R.raw.nature_night_grasshoppers));
				items.add(new NoiseItem("Owls", R.drawable.icon_nature_night_owl, R.raw.nature_night_owls));
				items.add(new NoiseItem("Wolves", R.drawable.icon_nature_night_wolf, R.raw.nature_night_wolves));
				items.add(new NoiseItem("Loon", R.drawable.icon_nature_night_loons, R.raw.nature_night_loons));
				items.add(new NoiseItem("Coyote", R.drawable.icon_nature_night_coyote, R.raw.nature_night_coyote));
				items.add(new NoiseItem("Coqui", R.drawable.icon_nature_night_coqui, R.raw.nature_night_coqui));
				items.add(new NoiseItem("Frogs", R.drawable.icon_nature_night_frog, R.raw.nature_night_frogs));
				break;
			case 6:
				items = new ArrayList<>();
				items.add(new NoiseItem("Musician", R.drawable.icon_city_musician, R.raw.city_musician));
				items.add(new NoiseItem("Coffee shop", R.drawable.icon_city_coffee_shop, R.raw.city_coffee_shop));
				items.add(new NoiseItem("Fountain", R.drawable.icon_city_fountain, R.raw.city_fountain));
				items.add(new NoiseItem("Children", R.drawable.icon_city_children, R.raw.city_children));
				items.add(new NoiseItem("Traffict", R.drawable.icon_city_traffic, R.raw.city_traffic));
				items.add(new NoiseItem("Subway", R.drawable.icon_city_subway, R.raw.city_subway));
				items.add(new NoiseItem("Road work", R.drawable.icon_city_road_work, R.raw.city_works));
				items.add(new NoiseItem("Train station", R.drawable.icon_city_traffic, R.raw.city_train_station));
				break;
			case 7:
				items = new ArrayList<>();
				items.add(new NoiseItem("Fan", R.drawable.icon_home_fan, R.raw.home_fan));
				items.add(new NoiseItem("Air Conditioner", R.drawable.icon_home_air_conditioner, R.raw.home_air_conditioner));
				items.add(new NoiseItem("Hairdryer", R.drawable.icon_home_hairdryer, R.raw.home_hairdryer));
				items.add(new NoiseItem("Vacuum cleane", R.drawable.icon_home_vacuum_cleaner, R.raw.home_vacuum_cleaner));
				items.add(new NoiseItem("Cat purring", R.drawable.icon_home_cat_purring, R.raw.home_cat_purring));
				items.add(new NoiseItem("Shower", R.drawable.icon_home_shower, R.raw.home_shower));
				items.add(new NoiseItem("Washing machin", R.drawable.icon_home_washing_machine, R.raw.home_washing_machine));
				items.add(new NoiseItem("Jacuzzi", R.drawable.icon_home_jacuzzi, R.raw.home_jacuzzi));
				items.add(new NoiseItem("Fridge", R.drawable.icon_home_fridge, R.raw.home_fridge));
				items.add(new NoiseItem("Vintage Clock", R.drawable.icon_home_clock, R.raw.home_clock));
				break;
			case 8:
				items = new ArrayList<>();
				items.add(new NoiseItem("Piano", R.drawable.icon_music_piano, R.raw.music_piano));
				items.add(new NoiseItem("Guitar", R.drawable.icon_music_guitar, R.raw.music_guitar));
				items.add(new NoiseItem("Violin", R.drawable.icon_music_violin, R.raw.music_violin));
				items.add(new NoiseItem("Harp", R.drawable.icon_music_harp, R.raw.music_harp));
				items.add(new NoiseItem("Flute", R.drawable.icon_music_flute, R.raw.music_flute));
				items.add(new NoiseItem("Sax", R.drawable.icon_music_sax, R.raw.music_sax));
				items.add(new NoiseItem("Native Am.", R.drawable.icon_music_native, R.raw.music_native));
				break;
			case 9:
				items = new ArrayList<>();
				items.add(new NoiseItem("River", R.drawable.icon_water_river, R.raw.water_river));
				items.add(new NoiseItem("Brook", R.drawable.icon_water_brook, R.raw.water_brook));
				items.add(new NoiseItem("Creek", R.drawable.icon_water_creek, R.raw.water_creek));
				items.add(new NoiseItem("Waterfall", R.drawable.icon_water_waterfall, R.raw.water_waterfall));
				break;
			default:
				items = RainNoises.items();
		}
		// The adapter keeps this exact list, so later changes to it show up on the next bind.
		adapter = new NoiseAdapter(items);
		recyclerView.setAdapter(adapter);

		//fill the column index lists
		addIds(firstColumnIds, firstColumnOffsets);
		// addIds never clears, so each run of onCreateView appends four more entries to every column list.
		addIds(secondColumnIds, secondColumnOffsets);
		addIds(thirdColumnIds, thirdColumnOffsets);

		return view;
	}

	/**
	 * Undoes every registration of this.receiver in both maps, all under the lock on mReceivers that onCreate also
	 * takes, so the two maps never go out of step. If the receiver was never registered, nothing
	 * changes.
	 */
	@Override
	public final void onDestroy() {
		//unregister the receiver from the local broadcast manager
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
		BroadcastReceiver receiver = this.receiver;
		synchronized (broadcastManager.mReceivers) {
			// The result is null when onCreate never ran for this receiver.
			ArrayList<LocalBroadcastManager.ReceiverRecord> records = broadcastManager.mReceivers.remove(receiver);
			if (records != null) {
				for (int i = records.size() - 1; i >= 0; i--) {
					LocalBroadcastManager.ReceiverRecord record = records.get(i);
					// Each record is flagged both here and below in the action lists, because onCreate
					// puts the same record object in both.
					record.dead = true;
					for (int j = 0; j < record.filter.countActions(); j++) {
						String action = record.filter.getAction(j);
						ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = broadcastManager.mActions.get(action);
						if (actionRecords != null) {
							// Walks backwards so remove(n) does not shift entries that have not
							// been checked yet.
							for (int n = actionRecords.size() - 1; n >= 0; n--) {
								LocalBroadcastManager.ReceiverRecord actionRecord = actionRecords.get(n);
								// Compares by identity, so other receivers listening to the same
								// action keep their records.
								if (actionRecord.receiver == receiver) {
									actionRecord.dead = true;
									actionRecords.remove(n);
								}
							}
							// Removes an action's list once it is empty, so mActions only holds lists
							// with entries.
							if (actionRecords.size() <= 0) {
								broadcastManager.mActions.remove(action);
							}
						}
					}
				}
			}
		}
		mCalled = true;
	}

	/**
	 * Every call adds a new record for the three actions, so a second call means double delivery
	 * until onDestroy removes both. Senders must use these exact action strings.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("stop_all");
		filter.addAction("volume_changed");
		filter.addAction("sound_stoped");
		//register the receiver with the local broadcast manager
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getContext());
		BroadcastReceiver receiver = this.receiver;
		synchronized (broadcastManager.mReceivers) {
			// A single record is shared by the receiver's list and each action's list.
			LocalBroadcastManager.ReceiverRecord record = new LocalBroadcastManager.ReceiverRecord(filter, receiver);
			ArrayList<LocalBroadcastManager.ReceiverRecord> records = broadcastManager.mReceivers.get(receiver);
			if (records == null) {
				records = new ArrayList<>(1);
				broadcastManager.mReceivers.put(receiver, records);
			}
			records.add(record);
			for (int i = 0; i < filter.countActions(); i++) {
				String action = filter.getAction(i);
				ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = broadcastManager.mActions.get(action);
				if (actionRecords == null) {
					actionRecords = new ArrayList<>(1);
					broadcastManager.mActions.put(action, actionRecords);
				}
				actionRecords.add(record);
			}
		}
	}

	/**
	 * Built inside onCreateView. The cast of getActivity() to PlayGroundActivity happens once, here, and throws
	 * ClassCastException for any other host.
	 */
	public final class NoiseAdapter extends RecyclerView.Adapter {

		//get reference to activity
		public PlayGroundActivity activity = (PlayGroundActivity) NoiseCategoryFragment.this.getActivity();
		public List<NoiseItem> items;
		//outer fragment, used by the click listener
		final NoiseCategoryFragment fragment = NoiseCategoryFragment.this;

		public NoiseAdapter(List<NoiseItem> list) {
			this.items = list;
		}

		@Override
		public final int getItemCount() {
			return items.size();
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_item_noise, parent, false);
			return new NoiseViewHolder(v);
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			// Play state is worked out again on every bind. serviceBound is checked first so
			// service is only read once bound; while unbound, every item looks deselected.
			NoiseViewHolder holder = (NoiseViewHolder) viewHolder;
			NoiseItem item = items.get(position);
			//highlight sounds that are currently playing
			if (activity.serviceBound && activity.service.playingSounds.contains(item)) {
				holder.icon.setBackgroundResource(R.drawable.app_select_selected);
				holder.label.setTextColor(NoiseCategoryFragment.this.getResources().getColor(R.color.colorWhite));
			} else {
				// Holders are reused for other positions, so the default look must be set again
				// here, not only the selected one.
				holder.icon.setBackgroundResource(R.drawable.app_select_default);
				holder.label.setTextColor(NoiseCategoryFragment.this.getResources().getColor(R.color.colorTheme));
			}
			holder.label.setText(item.name);
			holder.icon.setImageResource(item.iconResId);
			//toggle the sound on item click
			holder.itemView.setOnClickListener(new NoiseClickListener(this, item, holder));
		}

		public final class NoiseViewHolder extends RecyclerView.ViewHolder {
			public ImageView icon;
			public TextView label;

			public NoiseViewHolder(View itemView) {
				super(itemView);
				icon = (ImageView) itemView.findViewById(R.id.imv_icon);
				label = (TextView) itemView.findViewById(R.id.tv_name);
			}
		}
	}

	/**
	 * Appends each value in order and keeps what the list already holds.
	 */
	public final void addIds(List<Integer> list, int rows[]) {
		for (int i = 0; i < rows.length; i++) {
			list.add(rows[i]);
		}
	}

	/**
	 * Reacts the same way to all three actions from onCreate and ignores the intent's contents. It reads
	 * adapter, which onCreateView sets.
	 */
	public final class UpdateReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context1, Intent intent) {
			adapter.notifyDataSetChanged();
		}
	}

}
