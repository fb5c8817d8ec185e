// Stand-in for a library internal (Media3 TrackSelectionParameters.AudioOffloadPreferences).
// Compiles FeeOptions; no job runs it.
package unnamed;

public class ExpressionSpec {
}
