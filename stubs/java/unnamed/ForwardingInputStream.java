// Stand-in for a library internal (a forwarding InputStream). Compiles GuardedInputStream; no job
// runs it.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public class ForwardingInputStream extends FilterInputStream {
    public ForwardingInputStream(InputStream in) {
        super(in);
    }
}
