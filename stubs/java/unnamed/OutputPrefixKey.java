// Stand-in for a library internal (a Tink key with an output prefix). Compiles MeasurementFlags;
// no job runs it.
package unnamed;

public interface OutputPrefixKey {
    OutputPrefix getOutputPrefix();
}
