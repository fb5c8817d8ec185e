// Stand-in for a library internal (Material BackEventCompat callback). Compiles BackCallbackHelper;
// no job runs it.
package unnamed;

public interface BackCallbackListener {
    void onBackPressed();
}
