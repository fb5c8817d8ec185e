// Stand-in for a library internal (Tink AES-CTR-HMAC variant). Compiles AeadKeyTemplates; no job
// runs it.
package unnamed;

public class EcCurve {
    public static final EcCurve DEFAULT = new EcCurve();
}
