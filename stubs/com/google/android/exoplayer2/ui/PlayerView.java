/*
 * Stand-in for ExoPlayer's PlayerView: holds its player and shows a plain dark placeholder where
 * the video would be drawn.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import player.BasePlayer;

public final class PlayerView extends FrameLayout {
    private BasePlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(32, 32, 40));
    }

    public void setPlayer(BasePlayer player) {
        // Only stored, unlike ExoPlayer, which first checks for the main thread.
        this.player = player;
    }
}
