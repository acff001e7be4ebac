/*
 * Handles a tap on one sound in the grid by passing its item to the activity's playSound and
 * restyling the tapped cell according to the returned code. The listener holds the adapter, item
 * and holder that onBindViewHolder passed it, so it acts only on that one cell.
 */
package app.noise.ui;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;

import apps.healthcare.belderel.R;

import model.NoiseItem;

public final class NoiseClickListener implements View.OnClickListener {

	/**
	 * Supplies both the host activity that plays sounds and the fragment whose context loads the
	 * fonts.
	 */
	public final NoiseCategoryFragment.NoiseAdapter adapter;
	public final NoiseItem item;
	public final NoiseCategoryFragment.NoiseAdapter.NoiseViewHolder holder;

	public NoiseClickListener(NoiseCategoryFragment.NoiseAdapter adapter, NoiseItem item, NoiseCategoryFragment.NoiseAdapter.NoiseViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		//toggle the sound in the activity and update the item's look
		int result = adapter.activity.playSound(this.item);
		AssetManager assets;
		// Code 1 marks the cell selected with a bold label, and 2 restores the default with a
		// medium label. Any other code leaves the cell unchanged.
		switch (result) {
			case 1: //selected
				holder.icon.setBackgroundResource(R.drawable.app_select_selected);
				assets = adapter.fragment.getContext().getAssets();
				holder.label.setTypeface(Typeface.createFromAsset(assets, "fonts/bold.ttf"));
				break;
			case 2: //deselected
				holder.icon.setBackgroundResource(R.drawable.app_select_default);
				assets = adapter.fragment.getContext().getAssets();
				holder.label.setTypeface(Typeface.createFromAsset(assets, "fonts/medium.ttf"));
				break;
			default:
				break;
		}
	}
}
