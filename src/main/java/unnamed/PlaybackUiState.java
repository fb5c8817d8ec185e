/*
 * The constructor builds, fills and shows the player dialog in one go. run() then refreshes the
 * position and reposts itself to timeText every 500 ms until the dialog stops showing. The four
 * buttons share this object through PlaybackClickListener, whose action number is the button's
 * index in the array.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ixvavex.parentapp.labbaikenglishschool.R;

import java.io.File;
import java.io.IOException;

/**
 * The player of a downloaded homework audio or video, in a dialog (dialog_player): play/pause, 5 s
 * back, 5 s forward and the speed menu (PlaybackClickListener actions 0 to 3), and the position in
 * seconds on progressBar and as "m:ss · speed" in timeText. Closing the dialog releases the player.
 */
public final class PlaybackUiState implements Runnable {
    public ImageView playButton;
    public MediaPlayerController player;
    public boolean ended;
    public ProgressBar progressBar;
    public TextView timeText;
    public String speedLabel = "1x";
    public final Dialog dialog;

    public PlaybackUiState(Context context, File file, boolean video) {
        dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_player, null);
        playButton = root.findViewById(R.id.playButton);
        progressBar = root.findViewById(R.id.playbackProgress);
        timeText = root.findViewById(R.id.playbackTime);
        int[] buttons = {R.id.playButton, R.id.rewindButton, R.id.forwardButton, R.id.speedButton};
        for (int action = 0; action < buttons.length; action++) {
            root.findViewById(buttons[action]).setOnClickListener(new PlaybackClickListener(this, action));
        }
        // If the file can't be opened, the user gets a message, the dialog is never shown and
        // run() never starts.
        try {
            player = new MediaPlayerController(this, file);
        } catch (IOException e) {
            AppUtils.showMessage(context, "This file can't be played.");
            return;
        }
        if (video) {
            SurfaceView surface = root.findViewById(R.id.videoSurface);
            surface.setVisibility(View.VISIBLE);
            surface.getHolder().addCallback(player);
        }
        // Durations and positions are in milliseconds, and the bar counts whole seconds: a 125 400
        // ms file gives a max of 125.
        progressBar.setMax((int) (player.getDuration() / 1000));
        dialog.setContentView(root);
        // Dismissal is the only place the player is released; the next run() tick stops itself
        // because isShowing is now false.
        dialog.setOnDismissListener(d -> player.mediaPlayer.release());
        dialog.show();
        // The width is widened to the screen after show(), and the height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        player.setPlaying(true);
        playButton.setImageResource(R.drawable.pause_24);
        run();
    }

    /**
     * Shows the position, every half second while the dialog is open.
     */
    @Override
    public void run() {
        if (!dialog.isShowing()) return;
        long position = player.getCurrentPosition();
        progressBar.setProgress((int) (position / 1000));
        timeText.setText(AppUtils.formatTime(position) + " · " + speedLabel);
        // postDelayed on a view runs the update on the main thread, so the isShowing check and the
        // view updates happen there.
        timeText.postDelayed(this, 500);
    }
}
