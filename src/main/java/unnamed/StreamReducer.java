/*
 * Copies visited key and JSON entries to the sink, inserting the source's marker entry once, just
 * before the first key that compares greater than Key.MARKER.
 */
package unnamed;

public final class StreamReducer extends EntryVisitor {

    public final EntrySource source;
    public final EntrySink sink;

    public boolean emitted;

    public StreamReducer(EntrySource source, EntrySink sink) {
        this.source = source;
        this.sink = sink;

        emitted = false;
    }

    @Override
    public void visit(Object first, Object second) {

        Key key = (Key) first;
        JsonValue json = (JsonValue) second;

        // Emit the marker entry once, before the first key that sorts after it
        if (!emitted && key.compare(Key.MARKER) > 0) {

            // Set before writing, so every later key skips this branch; if no key sorts after the
            // marker, it is never written.
            emitted = true;
            sink.put(Key.MARKER, source.markerValue());
        }

        sink.put(key, json);
    }
}
