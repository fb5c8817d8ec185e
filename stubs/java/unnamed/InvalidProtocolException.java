// Stand-in for a library internal (protobuf-lite InvalidProtocolBufferException). Compiles
// ConfigMessage; no job runs it.
package unnamed;

import java.io.IOException;

public class InvalidProtocolException extends IOException {
}
