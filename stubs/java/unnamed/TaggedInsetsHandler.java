// Stand-in for a library internal (an AndroidX insets handler kept in a view tag). Compiles
// EdgeToEdgeImpl; no job runs it.
package unnamed;

public interface TaggedInsetsHandler {
}
