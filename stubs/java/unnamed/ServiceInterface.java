// Stand-in for a library internal (a Play-services AIDL interface). Compiles ServiceProxy; no
// job runs it.
package unnamed;

public interface ServiceInterface {
}
