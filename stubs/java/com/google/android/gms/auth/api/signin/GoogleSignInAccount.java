// Stand-in for Google Sign-In's account (Google's sign-in service can't be had here). Compiles
// ParcelCreatorByType; no job runs it.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public class GoogleSignInAccount {
    /**
     * Null in this stub; the library's class has a working parcel creator.
     */
    public static final Parcelable.Creator CREATOR = null;
}
