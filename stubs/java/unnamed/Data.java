// Stand-in for a library internal (WorkManager Data). Compiles FailureResult; no job runs it.
package unnamed;

public final class Data {
    public static final Data EMPTY = new Data();
}
