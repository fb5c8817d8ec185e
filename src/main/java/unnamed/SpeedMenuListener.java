/*
 * Parses the picked menu title into a float speed, keeps the title in PlaybackUiState and rewrites
 * the time text with the new label.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Kind 5: a pick in the player's speed menu (speed_menu; titles such as "1.5x") sets the player's
 * speed and the label shown after the position.
 */
public final class SpeedMenuListener implements MenuItem.OnMenuItemClickListener {
    public final PlaybackUiState state;
    public final int kind;

    public SpeedMenuListener(PlaybackUiState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String label = item.getTitle().toString();
        state.speedLabel = label;
        // Drops the title's last character and parses the rest, so "1.5x" gives 1.5f; every title
        // must be a number followed by exactly one suffix character.
        state.player.setSpeed(Float.parseFloat(label.substring(0, label.length() - 1)));
        state.timeText.setText(AppUtils.formatTime(state.player.getCurrentPosition()) + " · " + label);
        return true;
    }
}
