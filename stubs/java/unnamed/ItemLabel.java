// Stand-in for a library internal (Firebase Realtime Database query label). Compiles TaggedItem;
// no job runs it.
package unnamed;

public class ItemLabel {
}
