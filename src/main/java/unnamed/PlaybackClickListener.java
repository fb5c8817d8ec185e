/*
 * Handles clicks for a media player screen, where the action code given at construction picks the
 * behaviour: 0 toggles play and pause, 1 rewinds five seconds, 2 skips forward five seconds, and
 * any other value opens a speed menu. Every action works through the shared PlaybackUiState,
 * keeping its player, play button icon, progress bar in seconds and time label in step.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvavex.parentapp.labbaikenglishschool.R;

public final class PlaybackClickListener implements View.OnClickListener {

    public final PlaybackUiState state;
    public final int action;

    public PlaybackClickListener(PlaybackUiState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                ImageView imageView = state.playButton;
                MediaPlayerController mediaPlayerController = state.player;
                if (mediaPlayerController != null) {
                    // After playback ends, a click restarts from zero rather than resuming, and
                    // clears the ended flag so the next click toggles normally.
                    if (state.ended) {
                        state.ended = false;
                        mediaPlayerController.seekTo(0L);
                        this.state.player.setPlaying(true);
                        this.state.progressBar.setProgress(0);
                        imageView.setImageResource(R.drawable.pause_24);
                    } else if (mediaPlayerController.isPlaying()) {
                        this.state.player.setPlaying(false);
                        imageView.setImageResource(R.drawable.play_arrow_24);
                    } else {
                        this.state.player.setPlaying(true);
                        imageView.setImageResource(R.drawable.pause_24);
                    }
                }
                return;
            case 1:
                // Until a player exists, the skip buttons do nothing either.
                if (this.state.player == null) return;
                TextView textView = this.state.timeText;
                // If playback had ended, the player is stopped and the icon reset to play before
                // seeking, but ended stays set, so a later play click still restarts from zero.
                if (this.state.ended) {
                    this.state.player.setPlaying(false);
                    this.state.playButton.setImageResource(R.drawable.play_arrow_24);
                }
                // Clamped at zero: at 3000 ms the target is 0, not -2000. The progress bar takes
                // whole seconds, so 12700 ms shows as 12.
                long rewindTo = Math.max(state.player.getCurrentPosition() - 5000L, 0L);
                state.player.seekTo(rewindTo);
                state.progressBar.setProgress((int) (rewindTo / 1000L));
                textView.setText(AppUtils.formatTime(rewindTo) + " · " + this.state.speedLabel);
                return;

            case 2:
                if (this.state.player == null) return;
                if (this.state.ended) {
                    this.state.player.setPlaying(false);
                    this.state.playButton.setImageResource(R.drawable.play_arrow_24);
                }
                // Capped at the duration: with 58000 ms played of 60000, the target is 60000
                // rather than 63000.
                long forwardTo = Math.min(state.player.getCurrentPosition() + 5000L, this.state.player.getDuration());
                state.player.seekTo(forwardTo);
                state.progressBar.setProgress((int) (forwardTo / 1000L));
                String speedTime = AppUtils.formatTime(forwardTo) + " · " + this.state.speedLabel;
                state.timeText.setText(speedTime);
                return;
            default:
                // Shows the playback speed menu anchored to the clicked view.
                Context context = v.getContext();
                // The binding's menu is filled from speed_menu and its listener is a
                // SpeedMenuListener over this state; the popup is shown only if not already
                // showing and only with an anchor view, otherwise an error is logged.
                ActivityLoginBinding binding = new ActivityLoginBinding(context, v, 0, R.attr.popupMenuStyle, 0);
                new MenuInflaterHelper(context).inflate(R.menu.speed_menu, (PopupMenuBuilder) binding.menu);
                binding.listener = new SpeedMenuListener(this.state, 5);
                MenuPopupHelper menuPopupHelper = (MenuPopupHelper) binding.helper;
                if (!menuPopupHelper.isShowing()) {
                    if (menuPopupHelper.anchorView == null) {
                        PaymentValidator.logError("MenuPopupHelper cannot be used without an anchor");
                    } else {
                        menuPopupHelper.show(0, 0, false, false);
                    }
                }
                return;
        }
    }
}
