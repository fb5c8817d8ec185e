/*
 * Runs one of several small actions chosen by the integer kind fixed at construction, using one
 * int argument and one target object. run() casts target to the type that kind expects and hands
 * it the argument, as a callback value, a scroll position or a result. Kinds 0 to 4 have their own
 * cases, and any other kind treats target as a ClientRequest.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {

    public final int kind;
    public final int argument;
    public final Object target;

    public DispatchRunnable2(int argument, CustomRecyclerView rvs) {
        kind = 4;
        this.argument = argument;
        target = rvs;
    }

    /**
     * Kind 1: the callbacks are copied into a new ArrayList, so later changes to the caller's list
     * do not change what run() visits.
     */
    public DispatchRunnable2(List callbacks, int i, Throwable th) {
        kind = 1;
        ByteArrayUtil.checkNotNull(callbacks, "initCallbacks cannot be null");
        target = new ArrayList(callbacks);
        argument = i;
    }

    /**
     * The kind is chosen by the caller, and target must be of the type run() casts to for that
     * kind, or run() throws ClassCastException.
     */
    public DispatchRunnable2(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                ListenerHolder holder = (ListenerHolder) target;
                IntCallback callback = (IntCallback) holder.listener;
                if (callback != null) {
                    callback.onValue(argument);
                }
            }
            case 1 -> {
                ArrayList list = (ArrayList) target;
                int size = list.size();
                int i = 0;
                // Only an argument of 1 calls onInitialized on each callback in list order. Any
                // other value just dereferences each element.
                if (argument != 1) {
                    for (; i < size; i++) {
                        ((InitCallback) list.get(i)).getClass();
                    }
                } else {
                    for (; i < size; i++) {
                        ((InitCallback) list.get(i)).onInitialized();
                    }
                }
            }
            case 2 -> {
                ListContainer container = (ListContainer) target;
                container.recyclerView.scrollToPosition(argument);
            }
            case 3 -> {
                IntReceiver receiver = (IntReceiver) target;
                receiver.receive(argument);
            }
            case 4 -> {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.scrollToPosition(argument);
            }
            default -> {
                ClientRequest request = (ClientRequest) target;
                request.onResult(argument);
            }
        }
    }
}
