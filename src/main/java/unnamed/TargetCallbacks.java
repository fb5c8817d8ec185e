/*
 * Callback contract: one method receives a target, the other an emitter, return holder and
 * disposable handle.
 */
package unnamed;

public interface TargetCallbacks {
    void onTarget(CallbackTarget target);

    void onRegister(EventEmitter emitter, ReturnHolder ret, DisposableHandle disposable);
}
