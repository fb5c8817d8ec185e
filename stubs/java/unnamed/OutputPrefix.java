// Stand-in for a library internal (Tink Bytes). Compiles MeasurementFlags; no job runs it.
package unnamed;

public class OutputPrefix {
    public byte[] bytes;
}
