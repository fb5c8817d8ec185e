// Stand-in for a library internal (an image header parse failure). Compiles ImageTypeParser; no job
// runs it.
package unnamed;

import java.io.IOException;

public class ImageParseException extends IOException {
}
