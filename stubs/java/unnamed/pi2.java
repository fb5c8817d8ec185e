// Stand-in for a library internal (Firebase Database view cache and write tree reference; Media3
// MediaCodec adapter). Compiles the library branches of MultiTypeHolder and AppMediaHelper; no job
// runs it.
package unnamed;

import android.media.MediaCodec;

public class pi2 implements re1 {
    public Object b;
    public Object c;

    public pi2(int kind, Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    public pi2(MediaCodec codec, a31 loudnessController) {
    }

    public static pi2 d0(pa4 keyset) {
        return null;
    }

    public in1 M() {
        return null;
    }

    public pi2 Y(s21 eventSnap, boolean complete, boolean filtered) {
        return null;
    }

    public Object V(ar1 path) {
        return null;
    }

    public in1 J(in1 node) {
        return null;
    }

    public in1 K(ar1 path, in1 eventNode, in1 serverNode) {
        return null;
    }

    public in1 I(wr key, xn cache) {
        return null;
    }
}
