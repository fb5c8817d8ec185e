// Stand-in for Firebase Auth's sign-in result.
package unnamed;

public final class CredentialBundle {
    public final AuthenticatorSelection user;

    public CredentialBundle(AuthenticatorSelection user) {
        this.user = user;
    }
}
