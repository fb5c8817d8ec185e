// Stand-in for Firebase Auth's sign-in result.
package unnamed;

public final class CredentialBundle {
    public final AuthenticatorSelection user;

    // library role: a FIDO credential options parcel (ParcelCreatorByType)
    public AuthenticatorSelection authenticatorSelection;
    public UserEntity userEntity;
    public CredentialDescriptor credentialDescriptor;

    public CredentialBundle(AuthenticatorSelection user) {
        this.user = user;
    }

    public CredentialBundle() {
        this.user = null;
    }
}
