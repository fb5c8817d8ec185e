/*
 * Kotlin function reference of arity two whose reflected callable is the reference itself; the
 * receiver, owning class, name, signature and flags are handed unchanged to FunctionReferenceBase.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CallTargetReference extends FunctionReferenceBase implements ReflectedFunction, Function2 {
    public CallTargetReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    public final void callTarget() {
        ((CallTargetReference) getReflected()).callTarget();
    }

    @Override
    public final Object invoke(Object first, Object second) {
        callTarget();
        throw null;
    }
}
