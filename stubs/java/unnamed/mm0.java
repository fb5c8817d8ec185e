// Stand-in for a library internal (Glide asset fetcher). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import android.content.res.AssetManager;

public class mm0 implements i30 {
    public mm0(AssetManager assetManager, String assetPath, int kind) {
    }
}
