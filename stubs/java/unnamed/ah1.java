// Stand-in for a library internal (Glide asset fetcher factory). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

import android.content.res.AssetManager;

public interface ah1 {
    i30 a(AssetManager assetManager, String assetPath);
}
