/*
 * A plain holder with public fields and no constructor. Every field starts at null or 0 until a
 * parser fills it, so a width or height of 0 also covers a value never set.
 */
package unnamed;

/**
 * A file of a homework post: type ("photo", "video", "audio", "voice", "document"...), the file's
 * id and name, the id of its thumbnail ("" when it has none), its size in bytes and, for photos and
 * videos, its width and height in pixels (0 when unknown).
 */
public final class Attachment {
    public String type;
    public String fileId;
    public String fileName;
    public String thumbFileId;
    public long size;
    public int width;
    public int height;
}
