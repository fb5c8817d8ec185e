// Stand-in for a library internal (kotlinx.coroutines invokeOnCompletion). Compiles
// AwaitRegistrationFunction; no job runs it.
package unnamed;

public final class CompletionHandlers {
    public static Object register(FailureOwner owner, boolean onCancelling, AbstractFailable handler) {
        return null;
    }
}
