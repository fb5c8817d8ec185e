/*
 * Switches system bar icons between a light and a dark appearance, whatever implementation backs
 * it.
 */
package unnamed;

/**
 * Light or dark system bar icons, whichever API level's controller sets them.
 */
public interface InsetsController {
    void setLightStatusBars(boolean light);

    void setLightNavigationBars(boolean light);
}
