// Stand-in for Google Sign-In's account parcel (Google's sign-in service can't be had here).
// Compiles ParcelCreatorByType; no job runs it.
package com.google.android.gms.auth.api.signin;

public class SignInAccount {
    /**
     * Arguments are dropped in this stub; the library's class keeps them.
     */
    public SignInAccount(String email, GoogleSignInAccount account, String userId) {
    }
}
