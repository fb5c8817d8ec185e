// Stand-in for a library internal (a settings value). Compiles MessageFormatter; no job runs it.
package unnamed;

public class Settings2 {
}
