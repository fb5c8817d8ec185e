/*
 * Abstract okio Sink that passes write, flush, close and timeout straight to a wrapped sink;
 * subclasses may override write, flush or close to add behavior, while timeout and toString are
 * fixed.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }

    @Override
    public final String toString() {
        // Prints the concrete subclass name around the delegate's text, e.g. CountingSink(x) for a
        // delegate whose text is x.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
