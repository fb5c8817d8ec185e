package unnamed;

/**
 * Every call is passed unchanged to delegate. Subclasses override write, flush or close to
 * intercept them, but timeout is final.
 */
public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override // unnamed.Sink
    public void close() {
        this.delegate.close();
    }

    @Override // unnamed.Sink
    public void flush() {
        this.delegate.flush();
    }

    @Override // unnamed.Sink
    public void write(long byteCount, Buffer source) {
        this.delegate.write(byteCount, source);
    }

    @Override
    public final String toString() {
        // For example, this gives "Name(delegate)" using the runtime subclass's simple name.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
