// Stand-in for a library internal (Material view utilities). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

import android.content.Context;

public class fw0 {
    public static float i(Context context, int dp) {
        // Returns dp unscaled, unlike Material's dpToPx, which multiplies by display density.
        return dp;
    }
}
