/*
 * Wraps one MediaPlayer prepared on a local file and reports the end of playback to
 * PlaybackUiState. It also serves as the SurfaceHolder callback that attaches the player to a
 * video surface once one exists.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.SurfaceHolder;

import ixvavex.parentapp.labbaikenglishschool.R;

import java.io.File;
import java.io.IOException;

/**
 * Plays one downloaded file on Android's MediaPlayer for PlaybackUiState: play and pause, seeking in
 * milliseconds, the speed, and the end of the file. A video is drawn on the player's surface.
 */
public final class MediaPlayerController implements MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final PlaybackUiState state;

    public MediaPlayerController(PlaybackUiState state, File file) throws IOException {
        this.state = state;
        mediaPlayer.setDataSource(file.getPath());
        // prepare() runs synchronously, so the constructor blocks until the file is ready and
        // throws IOException when it cannot be prepared.
        mediaPlayer.prepare();
        // The completion listener is registered only after a successful prepare, so it is never
        // set on a player that failed.
        mediaPlayer.setOnCompletionListener(this);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void setPlaying(boolean playing) {
        if (playing) mediaPlayer.start();
        else mediaPlayer.pause();
    }

    public void seekTo(long millis) {
        // MediaPlayer takes int milliseconds, so the long position is narrowed here.
        mediaPlayer.seekTo((int) millis);
    }

    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * A new speed starts a paused player on Android, so a paused one is paused again.
     */
    public void setSpeed(float speed) {
        boolean playing = isPlaying();
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        if (!playing) mediaPlayer.pause();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // ended is set and the button shows the play icon again, because playback has stopped at
        // the end of the file.
        state.ended = true;
        state.playButton.setImageResource(R.drawable.play_arrow_24);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player draws video frames only once a surface has been given to it here.
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
