/*
 * Plain data filled by the homework row builder; attachments starts empty, so a text-only post
 * still has a list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One homework post: its text ("" when it only carries files), the time it was posted, as shown,
 * and its attachments.
 */
public final class HomeworkMessage {
    public String message;
    public String time;
    public ArrayList<Attachment> attachments = new ArrayList<>();
}
