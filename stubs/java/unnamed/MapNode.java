// Stand-in for a library internal (Firebase Realtime Database LLRBNode). Compiles PairNode; no
// job runs it.
package unnamed;

public interface MapNode {
    int size();
}
