// Stand-in for a library internal (Play-services sign-in account request). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AccountRequest {
    public AccountRequest(int requestVersion, Account account2, int sessionCode,
            GoogleSignInAccount signInAccount) {
    }
}
