package unnamed;

import java.io.Serializable;

public final class LazyValue implements ValueProvider, Serializable {

    public ValueFactory initializer;
    public Object value;

    public LazyValue(ValueFactory initializer) {
        this.initializer = initializer;
        this.value = Sentinels.UNINITIALIZED;
    }

    @Override
    public Object getValue() {

        if (value == Sentinels.UNINITIALIZED) {

            ValueFactory factory = initializer;
            value = factory.invoke();
            initializer = null;
        }

        return value;
    }

    @Override
    public String toString() {
        return value != Sentinels.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
