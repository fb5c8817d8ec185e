// Stand-in for Firebase Auth's signed-in user. Only anonymous users exist here.
package unnamed;

import android.os.Parcelable;

public class AuthenticatorSelection {
    // library role: a FIDO authenticator selection parcel (ParcelCreatorByType)
    public static final Parcelable.Creator CREATOR = null;

    public final Profile userInfo;
    public final boolean anonymous;
    public boolean signInFlag;

    public AuthenticatorSelection(String uid, boolean anonymous) {
        this.userInfo = new Profile(uid);
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public static final class Profile {
        public final String uid;

        public Profile(String uid) {
            this.uid = uid;
        }
    }
}
