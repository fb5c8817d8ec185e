// Stand-in for a library internal (a Play-services client call). Compiles DispatchRunnable2 and
// ApiCallRunner; no job runs it.
package unnamed;

public interface ClientRequest {
    void onResult(int value);
}
