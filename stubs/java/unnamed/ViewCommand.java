// Stand-in for a library internal (Material bottom sheet accessibility view command). Compiles the
// library branches of MultiStateHolder; no job runs it.
package unnamed;

import android.view.View;

public interface ViewCommand {
    boolean onSheetClick(View view);
}
