/*
 * Computes a value on the first getValue call, caches it and drops the initializer; toString never
 * forces the computation.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements ValueProvider, Serializable {

    public Function0 initializer;
    public Object value;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        this.value = Sentinels.UNINITIALIZED;
    }

    @Override
    public Object getValue() {

        if (value == Sentinels.UNINITIALIZED) {

            value = initializer.invoke();
            // Cleared because the cached value now replaces it, which lets anything the
            // initializer captured be released.
            initializer = null;
        }

        return value;
    }

    @Override
    public String toString() {
        return value != Sentinels.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
