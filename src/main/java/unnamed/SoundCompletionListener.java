/*
 * A released player can't be used again, so each player this listener is set on serves a single
 * playback.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * Frees a one-shot sound's player once it has played.
 */
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
