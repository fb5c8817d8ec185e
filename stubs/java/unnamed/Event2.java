// Stand-in for a library internal (AndroidX lifecycle Lifecycle.Event). Compiles ObserverMethodMap;
// no job runs it.
package unnamed;

public class Event2 {
}
