/*
 * Encodes LogSourceStats into an EncoderContext as two fields, logSource with ProtoTag value 1 and
 * logEventDropped with value 2. The static block builds each FieldSpec once with an unmodifiable
 * one-entry map from ProtoTag to its value. encode then adds the source and dropped values under
 * those specs.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldSpec LOG_SOURCE;
    public static final FieldSpec LOG_EVENT_DROPPED;

    static {
        HashMap hashMap = UtilityFunctions.singletonMap(ProtoTag.class, new ProtoTagValue(1));
        LOG_SOURCE = new FieldSpec("logSource", UtilityFunctions.unmodifiableCopy(hashMap));
        HashMap hashMap2 = UtilityFunctions.singletonMap(ProtoTag.class, new ProtoTagValue(2));
        LOG_EVENT_DROPPED = new FieldSpec("logEventDropped", UtilityFunctions.unmodifiableCopy(hashMap2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogSourceStats stats = (LogSourceStats) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(LOG_SOURCE, stats.source);
        context.add(LOG_EVENT_DROPPED, stats.dropped);
    }
}
