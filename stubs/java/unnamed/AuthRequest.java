// Stand-in for a Firebase Auth request to Google's sign-in service: here it is answered on the
// device.
package unnamed;

public abstract class AuthRequest {
    public FirebaseAppContext app;
    public TokenFetchCallback callback;

    public void setApp(FirebaseAppContext app) {
        this.app = app;
    }

    public abstract AuthenticatorSelection run();
}
