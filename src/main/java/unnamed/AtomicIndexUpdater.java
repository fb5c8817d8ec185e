/*
 * Exposes one slot of a drawable's values array as a float property through the AtomicUpdaterBase
 * get and set pair. getValue returns 0 when the array is absent, and setValue ignores writes then;
 * only a real change stores the value, recomputes the attached button's d0 from the drawable's
 * amount, and invalidates the drawable.
 */
package unnamed;

/**
 * Reads and writes the single slot of AnimatedShapeDrawable.values fixed by index at construction.
 */
public final class AtomicIndexUpdater extends AtomicUpdaterBase {
    public final int index;

    public AtomicIndexUpdater(int start) {
        this.index = start;
    }

    @Override
    public float getValue(Object object) {
        AnimatedShapeDrawable state = (AnimatedShapeDrawable) object;
        float[] values = state.values;
        if (values == null) return 0.0f;
        return values[index];
    }

    @Override
    public void setValue(Object object, float value) {
        AnimatedShapeDrawable state = (AnimatedShapeDrawable) object;
        float[] values = state.values;
        if (values == null) return;

        int i = index;
        float current = values[i];
        if (current != value) {
            values[i] = value;
            ApplyInsetsListener listener = state.insetsListener;
            if (listener != null) {
                float amount = state.getAmount();
                MaterialButton button = (MaterialButton) listener.view;
                int[] stateSet = MaterialButton.m0;
                // Scales amount by 0.11 and truncates, e.g. amount 100 gives 11; the button is
                // refreshed only when this integer differs.
                int updateable = (int) (0.11f * amount);
                if (button.d0 != updateable) {
                    button.d0 = updateable;
                    button.v();
                    button.invalidate();
                }
            }
            state.invalidateSelf();
        }
    }
}
