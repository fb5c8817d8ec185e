// Stand-in for a library internal (an enum that a switch map indexes). Compiles EnumOrdinalMap; no
// job runs it.
package unnamed;

public enum EntryKind {
}
