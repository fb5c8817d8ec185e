// Stand-in for Google Sign-In's options (Google's sign-in service can't be had here). Compiles
// ParcelCreatorByType; no job runs it.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public class GoogleSignInOptions {
    /**
     * Null in this stub; the library's class has a working parcel creator.
     */
    public static final Parcelable.Creator CREATOR = null;

    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthRequested, boolean forceCodeExchange, String serverClientId, String hostedDomain,
            Map extensions, String logoutUrl) {
    }

    public static Map n(ArrayList extensions) {
        return null;
    }
}
