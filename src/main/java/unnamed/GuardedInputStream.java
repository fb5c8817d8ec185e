/*
 * Wraps an InputStream together with a list of guards. Any read that returns data throws a failure
 * that ReadGuards builds from the guard iterator whenever the list has elements, even null ones.
 * Reads that hit end of stream (-1) return normally. close checks the guards in order and closes
 * the wrapped stream only if every element is null or the list is empty.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedInputStream extends FilterInputStream {
    /**
     * Starting index for the guard scan in close.
     */
    public static final int INITIAL_INDEX;
    public final ArrayList guards;

    static {
        INITIAL_INDEX = 0;
    }

    public GuardedInputStream(InputStream inputStream, ArrayList guards) {
        super(inputStream);
        this.guards = guards;
    }

    // Leaves the stream open as soon as any guard is still present.
    @Override
    public final void close() {
        try {
            ArrayList guardList = this.guards;
            // The size is read once before the loop, so the scan covers the elements present when
            // close began.
            int size = guardList.size();
            int i = INITIAL_INDEX;
            while (i < size) {
                Object guard = guardList.get(i);
                i++;
                if (guard != null) {
                    // After reporting, close returns early, so the wrapped stream is not closed.
                    ErrorLogger.report();
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                }
            }
            // Reached only when no element was non-null, including when the list is empty.
            super.close();
        } catch (Throwable th) {
            // close declares no checked exceptions; this helper rethrows anything, including an
            // IOException from super.close, unchanged.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked cast to T means the compiler requires no throws clause, while the original
     * Throwable is still thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final int read() throws IOException {
        int read = in.read();
        // The check runs after the wrapped read, so the byte is already consumed from the wrapped
        // stream when the failure is thrown.
        if (read != -1) {
            Iterator it = guards.iterator();
            if (it.hasNext()) {
                throw ReadGuards.failure(it);
            }
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Same rule for bulk reads: data read into the buffer is discarded by the throw whenever
        // guards exist.
        int read = in.read(buffer);
        if (read != -1) {
            Iterator it = guards.iterator();
            if (it.hasNext()) {
                throw ReadGuards.failure(it);
            }
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = in.read(buffer, offset, length);
        if (read != -1) {
            Iterator it = guards.iterator();
            if (it.hasNext()) {
                throw ReadGuards.failure(it);
            }
        }
        return read;
    }
}
