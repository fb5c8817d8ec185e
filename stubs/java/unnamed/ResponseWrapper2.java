// Stand-in for a library internal (Play-services sign-in response). Compiles
// ParcelCreatorByType; no job runs it.
package unnamed;

public class ResponseWrapper2 {
    public ResponseWrapper2(int resultCode, ConnectionResult errorInfo, ServiceConnectionData connData) {
    }
}
