// Stand-in for a library internal (protobuf message builder). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public class oa4 {
    public Object b() {
        return null;
    }
}
