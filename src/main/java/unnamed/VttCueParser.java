/*
 * Reads cue text from a ParsableBytes one piece at a time: skipWhitespaceAndComments moves past
 * blanks and block comments, readToken collects a run of name characters, and readTokenOrChar
 * combines them to return the next token or single character. The caller's StringBuilder is
 * cleared on every readToken call.
 */
package unnamed;

import java.util.regex.Pattern;

public final class VttCueParser {
    public static final Pattern EMPTY_PATTERN;
    public static final Pattern VOICE_TAG_PATTERN;
    public final ParsableBytes buffer = new ParsableBytes();
    public final StringBuilder builder = new StringBuilder();

    static {
        String str = "";
        // Matches [voice="..."] and captures the text between the quotes.
        VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
        EMPTY_PATTERN = Pattern.compile(str);
    }

    public static String readToken(ParsableBytes buffer, StringBuilder builder) {
        boolean done = false;
        builder.setLength(0);
        int position = buffer.position;
        int limit = buffer.limit;
        while (position < limit && !done) {
            char c = (char) buffer.data[position];
            // Name characters are ASCII letters, digits, '#', '-', '.' and '_'; a byte above 0x7F
            // casts to a char outside these ranges and ends the token.
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && ((c < '0' || c > '9') && c != '#' && c != '-' && c != '.')) && c != '_') {
                done = true;
            } else {
                position++;
                builder.append(c);
            }
        }
        // The buffer advances only after the scan, by the count read: for "abc{" the token is
        // "abc", three bytes are skipped and "{" is left.
        buffer.skipBytes(position - buffer.position);
        return builder.toString();
    }

    public static String readTokenOrChar(ParsableBytes buffer, StringBuilder builder) {
        skipWhitespaceAndComments(buffer);
        if (buffer.bytesLeft() == 0) {
            return null;
        }
        String readToken = readToken(buffer, builder);
        if (!readToken.isEmpty()) {
            return readToken;
        }
        // No name characters here, so the next byte is returned as a one-character string, such as
        // "{".
        return "" + ((char) buffer.readUnsignedByte());
    }

    public static void skipWhitespaceAndComments(ParsableBytes buffer) {
        boolean keepSkipping = true;
        while (buffer.bytesLeft() > 0 && keepSkipping) {
            int position = buffer.position;
            byte[] data = buffer.data;
            char c = (char) data[position];
            boolean skipped = false;
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                int limit = buffer.limit;
                // A comment needs at least two remaining bytes to begin.
                int end = position + 2;
                if (end <= limit) {
                    int index = position + 1;
                    // A "/*" block comment is skipped up to its closing "*/" or the end of the data.
                    if (data[position] == 47 && data[index] == 42) {
                        index++;
                        while (true) {
                            if (index + 1 >= limit) {
                                end = limit;
                                break;
                            } else if (((char) data[index]) == '*') {
                                index++;
                                if (((char) data[index]) == '/') {
                                    end = index + 1;
                                    break;
                                }
                            } else {
                                index++;
                            }
                        }
                        buffer.skipBytes(end - buffer.position);
                        skipped = true;
                    }
                }
            } else {
                buffer.skipBytes(1);
                skipped = true;
            }
            // The loop stops at the first byte that is neither whitespace nor a comment start,
            // leaving that byte unread.
            keepSkipping = skipped;
        }
    }
}
