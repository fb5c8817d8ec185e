// Stand-in for Firebase Auth's sign-in callback: makes the new user the signed-in one.
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public final class TokenFetchCallback {
    public final FirebaseAuth auth;

    public TokenFetchCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void onSignedIn(AuthenticatorSelection user) {
        FirebaseAuth.e(auth, user);
        FirebaseAuth.c(auth, user);
    }
}
