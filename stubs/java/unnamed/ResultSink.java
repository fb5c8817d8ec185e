// Stand-in for a library internal (Firebase components LazySet). Compiles DispatchRunnable's library branches; no job runs it.
package unnamed;

import java.util.List;

public class ResultSink {
    public List values;
    public List pending;
}
