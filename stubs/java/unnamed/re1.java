// Stand-in for a library internal (Media3 MediaCodec adapter). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface re1 {
}
