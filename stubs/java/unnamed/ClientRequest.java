// Stand-in for a library internal (Play-services base: a connected client). Compiles
// ApiCallRunner; no job runs it.
package unnamed;

public class ClientRequest {
    public ResultPayload payload;
}
