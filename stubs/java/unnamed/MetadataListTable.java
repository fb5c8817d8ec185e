// Stand-in for a library internal (emoji2 flatbuffer MetadataList). Compiles CodepointTable; no job
// runs it.
package unnamed;

public class MetadataListTable extends FlatTable {
}
