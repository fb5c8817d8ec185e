/*
 * Holds four public mutable fields and a static helper that joins template1, flags, template2 and
 * value into one string.
 */
package unnamed;

public final class MessageFormatter {
  public int count;
  public int flags;
  public Object value;
  public long sequence;


  public MessageFormatter(Settings2 settings) {
        settings.getClass();
    }

  public static String buildMessage(int value, int flags, byte mode, String template1, String template2) {
        // The capacity argument only presizes the buffer; the returned text does not depend on
        // mode.
        return new StringBuilder(String.valueOf(flags).length() + mode + String.valueOf(value).length()).append(template1).append(flags).append(template2).append(value).toString();
    }

  public MessageFormatter() {}

}
