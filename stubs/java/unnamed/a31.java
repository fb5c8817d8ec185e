// Stand-in for a library internal (Media3 loudness codec controller). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class a31 {
}
