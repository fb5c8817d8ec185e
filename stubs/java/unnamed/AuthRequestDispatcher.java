// Stand-in for Firebase Auth's client of Google's sign-in service: runs each request on the device
// and hands the user to the request's callback.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthRequestDispatcher {
    public final FirebaseAuth auth;
    // library role: a Tink keyset handle (MeasurementFlags)
    public Object entries;

    public AuthRequestDispatcher(FirebaseAuth auth) {
        this.auth = auth;
    }

    public KeyEntry getAt(int index) {
        return null;
    }

    public KeyEntry getPrimary() {
        return null;
    }

    public void validate() {
    }

    /**
     * Runs synchronously, so the callback fires before the already-completed task is returned,
     * unlike Firebase's network call.
     */
    public Task<CredentialBundle> execute(AuthRequest request) {
        AuthenticatorSelection user = request.run();
        if (request.callback != null) request.callback.onSignedIn(user);
        return Tasks.forResult(new CredentialBundle(user));
    }
}
