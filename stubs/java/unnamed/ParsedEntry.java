// Stand-in for a library internal (Media3 Mp4Extractor SniffFailure). Compiles AtomSizeError; no
// job runs it.
package unnamed;

public interface ParsedEntry {
}
