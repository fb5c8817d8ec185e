// Stand-in for a library internal (a Play-services client call). Compiles DispatchRunnable2 and
// ApiCallRunner; no job runs it.
package unnamed;

public class ClientRequest {
    public ResultPayload payload;

    public void onResult(int value) {
    }
}
