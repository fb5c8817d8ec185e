// Stand-in for a library internal (kotlinx.coroutines JobSupport). Compiles
// AwaitRegistrationFunction and ExceptionCallback; no job runs it.
package unnamed;

public class FailureOwner {
    public static int FLAGS;

    public Object state() {
        return null;
    }

    public int tryStart(Object state) {
        return 0;
    }

    public void onFailure() {
    }
}
