// Stand-in for a library internal (a forwarding OutputStream). Compiles FileOutput; no job runs it.
package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public class ForwardingOutputStream extends FilterOutputStream {
    public ForwardingOutputStream(OutputStream out) {
        super(out);
    }
}
