/*
 * Closeable database abstraction whose one operation compiles SQL text into a SqlStatement.
 */
package unnamed;

public interface SqlDatabase extends AutoCloseable
{
    SqlStatement compileStatement(final String sql);
}
