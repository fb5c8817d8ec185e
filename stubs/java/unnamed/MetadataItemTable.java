// Stand-in for a library internal (emoji2 flatbuffer MetadataItem). Compiles CodepointTable; no job
// runs it.
package unnamed;

public class MetadataItemTable extends FlatTable {
}
