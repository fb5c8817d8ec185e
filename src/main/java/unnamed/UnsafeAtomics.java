/*
 * Performs compare-and-swap and plain stores on AtomicState and WaiterNode fields through
 * sun.misc.Unsafe, using field offsets resolved once in the static initializer. The three cas
 * methods either install the update or report a mismatch, and the two take methods build on them
 * to swap a list head for its TOMBSTONE and hand the old head to a single caller. putNext and
 * putThread write directly, with no atomic check.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomics extends AtomicUpdaterBase {
    public static final long nextOffset;
    public static final long resultOffset;
    public static final long threadOffset;
    public static final long valueOffset;
    public static final long waitersOffset;
    /**
     * Null when initialization failed, in which case the offsets keep whatever values they had
     * reached.
     */
    public static final Unsafe UNSAFE;

    @Override
    public final boolean casListeners(AtomicState atomicState, StateNode expected, StateNode update) {
        long offset = resultOffset;
        Unsafe unsafe = UNSAFE;
        // Retries only while the field still holds expected and returns false once another value
        // is seen, so true always means this call installed update.
        for (;;) {
            if (unsafe.compareAndSwapObject(atomicState, offset, expected, update)) {
                return true;
            }
            if (unsafe.getObject(atomicState, offset) != expected) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(AtomicState atomicState, Object expected, Object update) {
        long offset = valueOffset;
        Unsafe unsafe = UNSAFE;
        for (;;) {
            if (unsafe.compareAndSwapObject(atomicState, offset, expected, update)) {
                return true;
            }
            if (unsafe.getObject(atomicState, offset) != expected) {
                return false;
            }
        }
    }

    @Override
    public final boolean casWaiters(AtomicState atomicState, WaiterNode expected, WaiterNode update) {
        long offset = waitersOffset;
        Unsafe unsafe = UNSAFE;
        for (;;) {
            if (unsafe.compareAndSwapObject(atomicState, offset, expected, update)) {
                return true;
            }
            if (unsafe.getObject(atomicState, offset) != expected) {
                return false;
            }
        }
    }

    @Override
    public final StateNode takeListeners(AtomicState atomicState) {
        StateNode current;
        StateNode tombstone;
        // Swaps the current head for TOMBSTONE and returns the old head; when the head is already
        // TOMBSTONE it returns TOMBSTONE without writing, so only one caller ever receives the
        // real list.
        do {
            current = atomicState.listeners;
            tombstone = StateNode.TOMBSTONE;
            if (tombstone == current) {
                break;
            }
        } while (!casListeners(atomicState, current, tombstone));
        return current;
    }

    @Override
    public final WaiterNode takeWaiters(AtomicState atomicState) {
        WaiterNode current;
        WaiterNode tombstone;
        // Same swap-for-TOMBSTONE loop as takeListeners, applied to the waiter list.
        do {
            current = atomicState.waiters;
            tombstone = WaiterNode.TOMBSTONE;
            if (tombstone == current) {
                break;
            }
        } while (!casWaiters(atomicState, current, tombstone));
        return current;
    }

    static {
        Unsafe unsafe;
        long waiters = 0;
        long result = 0;
        long value = 0;
        long thread = 0;
        long next = 0;
        Unsafe resolved = null;
        // Offsets are gathered in locals and assigned to the final fields after the labeled block,
        // so each final field is set exactly once on every path, failure included.
        initialize:
        {
            try {
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException e) {
                // Direct access is denied, so the instance is looked up with privileges.
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction(0));
                } catch (PrivilegedActionException e2) {
                    // If the privileged lookup fails too, the cause goes to Failures.raise and,
                    // should that return, the block is left with UNSAFE still null.
                    Failures.raise("Could not initialize intrinsics", e2.getCause());
                    break initialize;
                }
            }
            try {
                Class<AtomicState> cls = AtomicState.class;
                waiters = unsafe.objectFieldOffset(cls.getDeclaredField(""));
                result = unsafe.objectFieldOffset(cls.getDeclaredField(""));
                value = unsafe.objectFieldOffset(cls.getDeclaredField(""));
                Class<WaiterNode> cls2 = WaiterNode.class;
                thread = unsafe.objectFieldOffset(cls2.getDeclaredField(""));
                next = unsafe.objectFieldOffset(cls2.getDeclaredField(""));
                resolved = unsafe;
            } catch (NoSuchFieldException e3) {
                // A missing field is reported and leaves resolved null, so UNSAFE stays null even
                // when some offsets were already filled in before the failure.
                ErrorLogger.report(e3);
            }
        }
        waitersOffset = waiters;
        resultOffset = result;
        valueOffset = value;
        threadOffset = thread;
        nextOffset = next;
        UNSAFE = resolved;
    }

    @Override
    public final void putNext(WaiterNode waiterNode, WaiterNode next) {
        // A plain, non-atomic store at nextOffset.
        UNSAFE.putObject(waiterNode, nextOffset, next);
    }

    @Override
    public final void putThread(WaiterNode waiterNode, Thread thread) {
        UNSAFE.putObject(waiterNode, threadOffset, thread);
    }
}
