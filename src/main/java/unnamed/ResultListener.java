/*
 * Single-method callback that receives a result typed only as Object.
 */
package unnamed;

public interface ResultListener {
    void onResult(Object result);
}
