// Stand-in for Firebase Auth, Google's sign-in service, which can't be had here. It keeps one
// anonymous user on the device, in the preferences file and keys that Firebase uses, and keeps the
// member names the app calls: a app, e request dispatcher, f current user, i API key,
// n persistence, q token refresher.
package com.google.firebase.auth;

import unnamed.AuthPersistence;
import unnamed.AuthRequestDispatcher;
import unnamed.AuthenticatorSelection;
import unnamed.FirebaseAppContext;
import unnamed.TimeoutCallbacks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public final FirebaseAppContext a;
    public final AuthRequestDispatcher e;
    public AuthenticatorSelection f;
    public final String i;
    public final AuthPersistence n;
    public TimeoutCallbacks q;

    FirebaseAuth(FirebaseAppContext app) {
        a = app;
        i = app.apiKey;
        n = new AuthPersistence(app.context);
        e = new AuthRequestDispatcher(this);
        f = n.loadUser();
        if (f != null) q = new TimeoutCallbacks(this);
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseAppContext app = FirebaseAppContext.getInstance();
        if (instance == null || instance.a != app) instance = new FirebaseAuth(app);
        return instance;
    }

    /**
     * Makes user the signed-in user and stores it, or forgets the stored one when user is null.
     */
    public static void e(FirebaseAuth auth, AuthenticatorSelection user) {
        auth.f = user;
        if (user == null) auth.n.clear();
        else auth.n.saveUser(user);
    }

    /**
     * Starts the token refresher for a signed-in user; with none, the refresher is dropped.
     */
    public static void c(FirebaseAuth auth, AuthenticatorSelection user) {
        if (user == null) {
            if (auth.q != null) auth.q.cancel();
        } else if (auth.q == null) {
            auth.q = new TimeoutCallbacks(auth);
        }
    }
}
