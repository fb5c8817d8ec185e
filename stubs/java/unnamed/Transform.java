// Stand-in for a library internal (a flow transform function). Compiles TransformingFlow; no job
// runs it.
package unnamed;

public interface Transform {
}
