// Stand-in for a library internal (an event handler). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface ft2 {
    void handleEvent(l72 event);
}
