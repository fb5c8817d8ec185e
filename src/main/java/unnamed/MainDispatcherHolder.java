/*
 * Builds, once at class initialisation, the coroutine dispatcher that runs work on the Android
 * main thread. It reads the fast service loader property and takes the first factory from a fixed
 * one-element list. It then wraps an asynchronous Handler on the main Looper in a
 * MainHandlerDispatcher. If no factory or no main Looper is found, initialisation fails through
 * PaymentValidator.fail.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherHolder {
    public static final MainHandlerDispatcher mainDispatcher;

    static {
        // Reading the field makes sure that class is initialised first.
        int propsValue = CoroutineSystemProps.value;
        DispatcherFactory selected = null;
        String fastLoader = null;
        try {
            // Reading a system property can throw SecurityException; that case is treated as the
            // property being unset.
            fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (fastLoader != null) {
            Boolean.parseBoolean(fastLoader);
        }
        Iterator factories;
        try {
            factories = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        IteratorSequence sequence = new IteratorSequence(factories, 2);
        Iterator candidates = SequenceUtils.toList(new OnceSequence(sequence)).iterator();
        if (candidates.hasNext()) {
            // The first candidate wins; any further candidates are drained and ignored.
            selected = (DispatcherFactory) candidates.next();
            if (candidates.hasNext()) {
                do {
                    candidates.next();
                } while (candidates.hasNext());
            }
        }
        if (selected != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                mainDispatcher = new MainHandlerDispatcher(HandlerFactory.createAsync(mainLooper), false);
            } else {
                PaymentValidator.fail("The main looper is not available");
                throw null;
            }
        } else {
            PaymentValidator.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
