// Stand-in for a library internal (Firebase Realtime Database NamedNode). Compiles RangeMerge;
// no job runs it.
package unnamed;

public class KeyedValue {
    public Key key;
}
