// Stand-in for the FIDO API's transport (a sign-in service of Google's that can't be had here).
// Compiles ParcelCreatorByType; no job runs it.
package com.google.android.gms.fido.common;

public enum Transport {
    /**
     * Only HYBRID exists in this stub; the library's enum has more transports.
     */
    HYBRID("cable");

    public final String a;

    Transport(String name) {
        this.a = name;
    }
}
