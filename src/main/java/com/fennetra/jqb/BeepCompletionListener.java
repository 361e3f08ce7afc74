/*
 * Rewinds the player to position zero each time playback completes, so the next start plays the
 * sound again from its beginning.
 */
package com.fennetra.jqb;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    final ScannQRcodePayActivity activity;

    BeepCompletionListener(ScannQRcodePayActivity payActivity) {
        this.activity = payActivity;
    }

    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
