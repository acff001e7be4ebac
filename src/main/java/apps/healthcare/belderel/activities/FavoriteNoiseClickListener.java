/*
 * Handles a tap on a favorite group row by toggling that group in the MediaPlayerService reached
 * through the adapter's activity. Tapping the group already playing only stops everything; tapping
 * another group stops the current sounds and starts each of the group's saved noises. The adapter
 * is refreshed last so rows can reflect the new currentGroupId.
 */
package apps.healthcare.belderel.activities;

import android.view.View;

import apps.healthcare.belderel.services.MediaPlayerService;

import java.util.List;

import model.NoiseItem;
import model.Playlist;

import prefs.PrefUtils;

public final class FavoriteNoiseClickListener implements View.OnClickListener {
    public final Playlist group;
    public final PreComposedActivity.FavoriteAdapter adapter;

    public FavoriteNoiseClickListener(PreComposedActivity.FavoriteAdapter favoriteAdapter, Playlist group) {
        this.adapter = favoriteAdapter;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        List<NoiseItem> groupNoises = NoiseItem.getFavoriteNoise(group.uniqueId);

        if (groupNoises == null || groupNoises.isEmpty())
            return;

        MediaPlayerService service = adapter.activity.mediaService;
        String currentGroupId = group.uniqueId;
        service.stopAll();
        if (currentGroupId.equals(service.currentGroupId)) {
            service.currentGroupId = null;
        } else {
            for (NoiseItem noise : groupNoises) {
                // playSound reads the volume back from this key, so it is written first.
                PrefUtils.putInt(service, "volume_" + noise.soundResId, noise.volume);
                service.playSound(noise);
            }
            // Set after the loop because each playSound call clears currentGroupId.
            service.currentGroupId = currentGroupId;
            if (service.uiCallback != null)
                ((PlayGroundActivity) service.uiCallback).updateUi();
            service.state = MediaPlayerService.STATE_PLAYING_PRE_COMPOSED;
            // Rebuilt so that the notification opens the pre-composed screen.
            service.updateNotification();
        }
        adapter.notifyDataSetChanged();
    }
}
