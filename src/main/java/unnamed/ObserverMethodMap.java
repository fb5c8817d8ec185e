/*
 * Groups reflective lifecycle observer methods by the Lifecycle.Event they handle and invokes one
 * group on a target object. The constructor inverts a method-to-event map into per-event lists;
 * dispatchEvent then calls one list's methods through reflection, passing the source and the event
 * as each method's call type requires.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverMethodMap {
    /**
     * The caller's map, kept by reference rather than copied.
     */
    public final HashMap eventByMethod;
    public final HashMap methodsByEvent;

    public ObserverMethodMap(HashMap map) {
        this.eventByMethod = map;
        // Each event gets one list; the order of methods within it follows the HashMap's iteration
        // order.
        this.methodsByEvent = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Lifecycle.Event event = (Lifecycle.Event) entry.getValue();
            List list = (List) this.methodsByEvent.get(event);
            if (list == null) {
                list = new ArrayList();
                this.methodsByEvent.put(event, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }

    public static void dispatchEvent(List list, TargetCallbacks source, Lifecycle.Event event, Object target) {
        // A null list dispatches nothing.
        if (list == null) {
            return;
        }
        // Walks from the last method to the first, so for a list [a, b] b runs before a.
        for (int size = list.size() - 1; size >= 0; size--) {
            ObserverMethod observerMethod = (ObserverMethod) list.get(size);
            try {
                Method method = observerMethod.method;
                // The call type tells how many arguments the observer method takes.
                switch (observerMethod.callType) {
                    case 0:
                        // A null argument array calls the method with no arguments; a call type
                        // outside 0 to 2 matches no case and that method is skipped.
                        method.invoke(target, null);
                        break;
                    case 1:
                        method.invoke(target, new Object[]{source});
                        break;
                    case 2:
                        method.invoke(target, new Object[]{source, event});
                        break;
                }
            } catch (InvocationTargetException e) {
                // The method's own exception is reported through its cause, and the remaining
                // lower-indexed methods are not called.
                LogUtil.reportError("Failed to call observer method", e.getCause());
                return;
            } catch (IllegalAccessException e2) {
                // Access failures are logged and likewise end the dispatch.
                ErrorLogger.log(e2);
                return;
            }
        }
    }
}
