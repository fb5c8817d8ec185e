/*
 * Forwards analytics calls to a kn3 dispatcher by wrapping each call's arguments in a task object
 * and passing it to dispatcher.a. Calls that return data also put a fresh kk3 holder into the
 * task, read the value back with result.b (each method passes its own long), and convert it
 * through kk3.c to the expected type. Missing results fall back to an empty list, an empty map or
 * 25, depending on the method. requestLongValue alone skips the task and calls dispatcher.d
 * directly.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsProxy implements tw3 {
    public final kn3 dispatcher;

    public AnalyticsProxy(kn3 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // tw3
    public final void logEventFromApp(String origin, String name, Bundle bundle) {
        kn3 dispatcher = this.dispatcher;
        // Builds the same ul3 task as logEventWithPriority; only the last argument differs, 1 here
        // and 0 there.
        dispatcher.a(new ul3(dispatcher, origin, name, bundle, 1));
    }

    @Override // tw3
    public final void logEventWithPriority(String origin, String name, Bundle bundle) {
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new ul3(dispatcher, origin, name, bundle, 0));
    }

    @Override
    public final List getUserProperties(String origin, String name) {
        kk3 result = new kk3();
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new wl3(dispatcher, origin, name, result));
        List list = (List) kk3.c(result.b(5000L), List.class);
        // A null result becomes the shared immutable empty list, so this method never returns
        // null.
        return list == null ? Collections.EMPTY_LIST : list;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new rl3(dispatcher, bundle, 1));
    }


    @Override
    public final int getMaxUserProperties(String origin) {
        kk3 result = new kk3();
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new em3(dispatcher, origin, result, 1));
        Integer count = (Integer) kk3.c(result.b(10000L), Integer.class);
        if (count == null) {
            // Fallback used when kk3.c yields null for the value read with 10000L.
            return 25;
        }
        return count.intValue();
    }

    @Override
    public final void resetAnalyticsData(String name) {
        kn3 dispatcher = this.dispatcher;
        // Sends gm3 with 1; clearConditionalProperty sends the same task with 0.
        dispatcher.a(new gm3(dispatcher, name, 1));
    }


    @Override
    public final Map getUserPropertiesMap(String origin, String name, boolean flag) {
        kk3 result = new kk3();
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new nm3(dispatcher, origin, name, flag, result));
        Bundle properties = result.b(5000L);
        // Null and empty bundles both map to the immutable empty map, so no HashMap is built for
        // them.
        if (properties == null || properties.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        int size = properties.size();
        // The map is sized to the whole bundle, but filtered-out keys leave it with fewer entries.
        // For example, an Integer 3 is skipped rather than widened to Long, so a bundle holding
        // one Long and one Integer yields a one-entry map.
        HashMap map = new HashMap(size);
        // only double, long and string values are kept
        for (String key : properties.keySet()) {
            Object value = properties.get(key);
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                map.put(key, value);
            }
        }
        return map;
    }

    @Override
    public final void clearConditionalProperty(String name) {
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new gm3(dispatcher, name, 0));
    }

    @Override
    public final String requestStringValue() {
        kk3 result = new kk3();
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new km3(dispatcher, result, 3, false));
        // Uses km3 with 3 and false; requestOtherStringValue differs only by passing 4.
        return (String) kk3.c(result.b(500L), String.class);
    }

    @Override
    public final String requestOtherStringValue() {
        kk3 result = new kk3();
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new km3(dispatcher, result, 4, false));
        return (String) kk3.c(result.b(500L), String.class);
    }

    @Override
    public final String requestQuickStringValue() {
        kk3 result = new kk3();
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new km3(dispatcher, result, 1));
        // Passes the smallest value to result.b of any method here, 50L against 500L in the other
        // string queries.
        return (String) kk3.c(result.b(50L), String.class);
    }

    @Override
    public final String requestBaseStringValue() {
        kk3 result = new kk3();
        kn3 dispatcher = this.dispatcher;
        dispatcher.a(new km3(dispatcher, result, 0));
        return (String) kk3.c(result.b(500L), String.class);
    }

    @Override
    public final long requestLongValue() {
        return this.dispatcher.d();
    }


}
