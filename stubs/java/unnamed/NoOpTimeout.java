// Stand-in for a library internal (Okio Timeout.NONE). Compiles Timeout; no job runs it.
package unnamed;

public class NoOpTimeout extends Timeout {
}
