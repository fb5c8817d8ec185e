// Stand-in for Google Sign-In's configuration (Google's sign-in service can't be had here).
// Compiles ParcelCreatorByType; no job runs it.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInConfiguration {
    /**
     * Both arguments are dropped here; the library's class keeps them.
     */
    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
    }
}
