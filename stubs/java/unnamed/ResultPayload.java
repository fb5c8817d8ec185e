// Stand-in for a library internal (Play-services Api.Client). Compiles ApiCallRunner; no job
// runs it.
package unnamed;

public class ResultPayload {
}
