// Stand-in for a library internal (a Media3 player). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

public class ContentHandler {
    public SessionHolder session;
}
