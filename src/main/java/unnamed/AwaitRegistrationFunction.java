/*
 * Adapts FailureOwner's onAwaitInternalRegFunc into a three-argument Kotlin function object.
 * invoke requires the select argument to be null, then loops until the owner's state is an
 * ActiveState that tryStart accepts. Only after that does it register an ExceptionCallback on the
 * owner.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AwaitRegistrationFunction extends FunctionReferenceImpl implements Function3 {

    /**
     * One shared instance; its constructor arguments give the arity, owning class, member name and
     * JVM signature that FunctionReferenceImpl records for this reference.
     */
    public static final AwaitRegistrationFunction INSTANCE = new AwaitRegistrationFunction(3, FailureOwner.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public AwaitRegistrationFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver, Object select, Object param) {
        FailureOwner failureOwner = (FailureOwner) receiver;
        if (select != null) {
            throw new ClassCastException();
        }
        int ownerFlags = FailureOwner.FLAGS;
        Object state;
        // tryStart is retried with a freshly read state each time it returns a negative value. A
        // state that is not an ActiveState leaves the loop by throwing instead.
        do {
            state = failureOwner.state();
            if (!(state instanceof ActiveState)) {
                throw null;
            }
        } while (failureOwner.tryStart(state) < 0);
        // Registration happens only after tryStart has returned zero or more.
        CompletionHandlers.register(failureOwner, true, new ExceptionCallback(failureOwner));
        throw null;
    }
}
