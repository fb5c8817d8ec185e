// Stand-in for a library internal (a Tink key). Compiles KmsAeadParams; no job runs it.
package unnamed;

public class AeadKeyProto {
}
