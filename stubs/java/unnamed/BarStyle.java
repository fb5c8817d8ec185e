// Stand-in for a library internal (AndroidX activity SystemBarStyle). Compiles EdgeToEdgeImpl; no
// job runs it.
package unnamed;

public class BarStyle {
}
