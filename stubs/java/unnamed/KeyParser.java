// Stand-in for a library internal (Tink KeyParser). Compiles XAesGcmKeyRegistry; no job runs it.
package unnamed;

public class KeyParser {
    public KeyParser(TypeUrlBytes typeUrl, ParsingLambdas function) {
    }
}
