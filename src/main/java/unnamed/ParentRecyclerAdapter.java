/*
 * Renders four kinds of list in one RecyclerView adapter, chosen once by the viewType field rather
 * than per item: attendance calendar days, exam routine cards, homework chat messages with
 * attachments, and partial payment rows. What the context and data fields hold depends on that
 * choice, and each method casts them the same way per branch: an activity plus a list for branches
 * 0 to 2, and a JSONArray of payments plus a payment-type String for the default branch.
 * onCreateViewHolder inflates and wires the holder, getItemCount sizes the list from the same
 * object that binding indexes, and onBindViewHolder fills each holder after clearing recycled
 * state. Chat attachments are looked up in a local file cache and requested through FileDownloader
 * when absent, with helper objects given the adapter and the views involved, and reportDeletedFile
 * sends a file id to the server through ApiClient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AttendanceRecordsActivity;
import ixvavex.parentapp.school.activity.ExamRoutineActivity;
import ixvavex.parentapp.school.activity.HomeWorkActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

// Adapter shared by several screens; viewType selects the layout:
//   0 -> attendance calendar days, 1 -> exam routine cards,
//   2 -> homework chat messages, default -> partial payments (context holds the JSONArray)
public final class ParentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Fixed for the adapter's lifetime and read by all three adapter callbacks; 0, 1 and 2 pick
     * the calendar, exam and homework branches, and any other value falls to the payment branch.
     */
    public final int viewType;
    /**
     * Must be AttendanceRecordsActivity, ExamRoutineActivity or HomeWorkActivity for branches 0, 1
     * and 2, because it is cast directly; in the payment branch it is the JSONArray of payment
     * objects and also supplies the item count. A mismatch throws ClassCastException at create or
     * bind time.
     */
    public final Object context;
    /**
     * An ArrayList of CalendarDay or ExamRoutine for branches 0 and 1, a List of HomeworkMessage
     * for branch 2, and in the payment branch the String "monthly" or "admission" that picks the
     * title field.
     */
    public final Object data;

    /**
     * Stores the three values as given with no checks, so a wrong pairing of viewType with context
     * and data only shows up on the first count or bind.
     */
    public ParentRecyclerAdapter(Object context, Serializable data, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.data = data;
    }

    // ── Helper: Format date "2026-06-05" → "05 Jun 2026" ──────
    public static String formatDate(String dateStr) {
        // Null or empty input gives an empty string, so callers can concatenate the result without
        // checks.
        if (dateStr == null || dateStr.isEmpty()) return "";
        try {
            // Expects year, month and day separated by hyphens; fewer than three parts returns the
            // input untouched.
            String[] parts = dateStr.split("-");
            if (parts.length < 3) return dateStr;
            String[] months = {
                    "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
            };
            // The month part is 1-based, so "06" becomes index 5 and maps to "Jun"; a non-numeric
            // month throws NumberFormatException and one outside 1 to 12 throws
            // ArrayIndexOutOfBoundsException, both caught below.
            int month = Integer.parseInt(parts[1]) - 1;
            // Reorders to day, month abbreviation, year; the day and year are used as text, so a
            // leading zero in the day is kept.
            return parts[2] + " " + months[month] + " " + parts[0];
        } catch (Exception e) {
            // Any parse failure falls back to the raw string instead of failing the bind.
            return dateStr;
        }
    }

    // Formats "HH:mm" as a 12-hour time with AM/PM
    public static String formatTime(String timeStr) {
        // Same empty-in, empty-out rule as formatDate.
        if (timeStr == null || timeStr.isEmpty()) return "";
        try {
            // Only the first two colon-separated parts are read, so a seconds part is ignored;
            // input without a colon throws on parts[1] and is caught, returning the raw text.
            String[] parts = timeStr.split(":");
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            // AM or PM is decided before the hour is adjusted: "13:05" becomes 1:05 PM, "12:00"
            // stays 12:00 PM, and "00:30" becomes 12:30 AM.
            String amPm = hour >= 12 ? "PM" : "AM";
            if (hour > 12) hour -= 12;
            if (hour == 0) hour = 12;
            // %02d pads minutes, so 9 minutes print as "09"; the hour is not padded.
            return String.format("%d:%02d %s", hour, minute, amPm);
        } catch (Exception e) {
            return timeStr;
        }
    }

    // Number of items for the current view type
    @Override
    public final int getItemCount()
    {
        // Each branch counts the same object its bind branch indexes; payments count the JSON
        // array held in context, not data.
        return switch (viewType) {
            case 0 -> ((ArrayList<?>) data).size();
            case 1 -> ((ArrayList<?>) data).size();
            case 2 -> ((List<?>) data).size();
            default -> ((JSONArray) context).length();
        };
    }

    // Binds the item at the given position
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        switch (viewType) {
            case 0 -> {
                // The cast relies on onCreateViewHolder building a CalendarDayViewHolder for this
                // same viewType.
                CalendarDayViewHolder holder = (CalendarDayViewHolder) baseHolder;
                CalendarDay day = ((ArrayList<CalendarDay>) data).get(position);
                TextView tvDay = holder.dayText;
                View item = holder.itemView;

                // dayNumber is a String; an empty one marks a blank cell, handled just below.
                tvDay.setText(day.dayNumber);

                // A fresh oval is built on every bind, so colors from a recycled holder never
                // carry over to this day.
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);

                // Empty cells
                if (day.dayNumber.isEmpty()) {
                    // Background and listener are both cleared because holders are reused;
                    // otherwise a blank cell could keep a colored circle or open an earlier day's
                    // record. The early return also skips the PostedAction below.
                    tvDay.setBackground(null);
                    item.setOnClickListener(null);
                    return;
                }

                AttendanceRecord record = day.record;
                if (record != null) {
                    // Cleared before the status switch so that only the present branch installs a
                    // listener; a status other than present or absent gets no listener and an
                    // uncolored oval.
                    item.setOnClickListener(null);
                    // Lower-casing makes the match case-insensitive, so "Present" and "PRESENT"
                    // also match.
                    switch (record.status.toLowerCase()) {
                        case "present" -> {
                            background.setColor(Color.parseColor("#C8E6C9")); // green
                            tvDay.setTextColor(Color.parseColor("#2E7D32"));
                            // only present days open the record
                            item.setOnClickListener(new ItemClickListener(1, this, record));
                        }
                        case "absent" -> {
                            background.setColor(Color.parseColor("#FFCDD2")); // red
                            tvDay.setTextColor(Color.parseColor("#C62828"));
                        }
                    }
                } else {
                    // no record
                    item.setOnClickListener(null);
                    // Days without a record get a transparent oval and grey text and cannot be
                    // clicked.
                    background.setColor(Color.TRANSPARENT);
                    tvDay.setTextColor(Color.parseColor("#555555"));
                }

                // Applied to every non-blank day, including one whose status matched neither case.
                tvDay.setBackground(background);

                try {
                    // Queues a PostedAction built from the holder and 13 on the view's message
                    // queue, so it runs on the UI thread after this bind returns.
                    tvDay.post(new PostedAction(holder, 13));
                } catch (Exception e) {
                    // Any exception from posting is shown as a message on the attendance screen
                    // instead of crashing the bind.
                    AttendanceRecordsActivity activity = (AttendanceRecordsActivity) context;
                    AppUtils.showMessage(activity, e.getMessage());
                }
            }

            case 1 -> {
                ExamCardViewHolder holder = (ExamCardViewHolder) baseHolder;
                ExamRoutineActivity activity = (ExamRoutineActivity) context;
                // data holds the exam list here, indexed by adapter position.
                ExamRoutine exam = ((ArrayList<ExamRoutine>) data).get(position);

                holder.examNameText.setText(exam.name);
                // The start date goes through AppUtils.formatDisplayDate, while subject dates
                // below use this class's formatDate.
                holder.examDateText.setText("Starts: " + AppUtils.formatDisplayDate(exam.startDate));
                // Holders are recycled, so rows added for an earlier exam must be removed first or
                // they would pile up under this card.
                holder.subjectsContainer.removeAllViews();

                ArrayList<SubjectRoutine> routines = exam.subjects;

                // A null or empty subject list shows a single placeholder row and ends the bind.
                if (routines == null || routines.isEmpty())
                {
                    View noRoutine = LayoutInflater.from(activity).inflate(R.layout.item_no_routine, holder.subjectsContainer, false);
                    holder.subjectsContainer.addView(noRoutine);
                    return;
                }

                for (SubjectRoutine routine : routines)
                {
                    // Each subject gets its own freshly inflated row; attachToRoot is false, so
                    // the addView at the end of the loop is the only attachment.
                    View v = LayoutInflater.from(activity).inflate(R.layout.item_subject_routine, holder.subjectsContainer, false);

                    TextView subjectNameText = v.findViewById(R.id.subjectNameText);
                    TextView theoryDetailsText = v.findViewById(R.id.theoryDetailsText);

                    TextView practicalDetailsText = v.findViewById(R.id.practicalDetailsText);
                    LinearLayout practicalLayout = v.findViewById(R.id.practicalLayout);
                    TextView theoryMarksText = v.findViewById(R.id.theoryMarksText);
                    TextView practicalMarksText = v.findViewById(R.id.practicalMarksText);
                    TextView marksSeparator = v.findViewById(R.id.marksSeparator);

                    String subjectName = routine.subjectName;
                    // Theory date and times are formatted at once; the practical date stays raw
                    // here because it is first checked for null, empty and the text "null".
                    String theoryDate = formatDate(routine.theoryDate);
                    String theoryStart= formatTime(routine.theoryStart);
                    String theoryEnd = formatTime(routine.theoryEnd);
                    String practicalDate = routine.practicalDate;
                    String practicalStart= formatTime(routine.practicalStart);
                    String practicalEnd = formatTime(routine.practicalEnd);

                    String tMarks = routine.theoryMarks;
                    String pMarks = routine.practicalMarks;

                    subjectNameText.setText(subjectName);

                    // Theory details line: "05 Jun 2026  •  10:00 AM – 1:00 PM"
                    String theoryLine = theoryDate + "  •  " + theoryStart + " – " + theoryEnd;
                    // A missing time prints as empty text, since formatTime returns "" for null,
                    // leaving the bullet and dash in place.
                    theoryDetailsText.setText(theoryLine);

                    // theory marks display
                    if (tMarks != null && !tMarks.isEmpty()) {
                        // Whole-number marks drop their decimals: "50.00" parses to 50.0, equals
                        // the long 50 and shows "50 marks"; "37.5" keeps its fraction, and text
                        // that is not a number is shown unchanged.
                        String formatted = tMarks;
                        try {
                            double d = Double.parseDouble(tMarks);
                            long l = (long)d;
                            if (d == l)
                                formatted = String.valueOf(l);
                        }
                        catch (NumberFormatException ignored) {}
                        theoryMarksText.setText(formatted + " marks");
                        theoryMarksText.setVisibility(View.VISIBLE);
                    }
                    else { theoryMarksText.setVisibility(View.GONE); }

                    // Practical details (only if practical exists)
                    if (practicalDate != null && !practicalDate.equals("null") && !practicalDate.isEmpty()) {
                        // A practical is shown only when its date is non-null, non-empty and not
                        // the text "null"; the date is formatted only after passing that check.
                        practicalLayout.setVisibility(View.VISIBLE);
                        String practicalTimes = formatDate(practicalDate) + "  •  " + practicalStart + " – " + practicalEnd;
                        practicalDetailsText.setText(practicalTimes);

                        if (pMarks != null && !pMarks.isEmpty() && !pMarks.equals("0.00"))
                        {
                            // The "+N oral" text and its separator appear only when practical
                            // marks are present and are not exactly the text "0.00".
                            marksSeparator.setVisibility(View.VISIBLE);
                            practicalMarksText.setVisibility(View.VISIBLE);
                            String formatted = pMarks;
                            try {
                                double d = Double.parseDouble(pMarks);
                                long l = (long)d;
                                // Same whole-number trimming as the theory marks, so "10.00"
                                // becomes "+10 oral".
                                if (d == l) formatted = String.valueOf(l);
                            }
                            catch (NumberFormatException ignored) { }
                            practicalMarksText.setText("+" + formatted + " oral");
                        }
                        else
                        {
                            marksSeparator.setVisibility(View.GONE);
                            practicalMarksText.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        // Without a practical, the practical layout, separator and oral marks are
                        // all hidden, even if practical marks were given.
                        practicalLayout.setVisibility(View.GONE);
                        marksSeparator.setVisibility(View.GONE);
                        practicalMarksText.setVisibility(View.GONE);
                    }

                    holder.subjectsContainer.addView(v);
                }
            }

            case 2 -> {
                HomeworkChatViewHolder holder = (HomeworkChatViewHolder) baseHolder;
                HomeWorkActivity activity = (HomeWorkActivity) context;
                // data is a List of HomeworkMessage in this branch.
                HomeworkMessage item = ((List<HomeworkMessage>) data).get(position);

                // An empty message hides the text view, leaving an attachment-only bubble; the
                // VISIBLE branch restores it on a recycled holder.
                if (item.message.isEmpty()) {
                    ((TextView) holder.binding.messageText).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.binding.messageText).setVisibility(View.VISIBLE);
                    ((TextView) holder.binding.messageText).setText(item.message);
                }
                ((TextView) holder.binding.chatTimeText).setText(item.time);

                // The binding fields are cast to their concrete widget types; onCreateViewHolder
                // filled them from the inflated chat layout.
                GridLayout mediaGrid = (GridLayout) holder.binding.mediaGrid;
                LinearLayout documentsContainer = (LinearLayout) holder.binding.documentsContainer;
                // Both containers are cleared and hidden on every bind before anything is added,
                // so a recycled holder never shows the previous message's attachments, and a
                // message without attachments returns with both hidden.
                mediaGrid.setVisibility(View.GONE);
                mediaGrid.removeAllViews();
                documentsContainer.setVisibility(View.GONE);
                documentsContainer.removeAllViews();

                ArrayList<Attachment> allItems = item.attachments;
                if (allItems == null || allItems.isEmpty()) return;

                // Separate media from documents
                ArrayList<Attachment> mediaItems = new ArrayList<>();
                ArrayList<Attachment> docItems = new ArrayList<>();
                // Only the exact types "photo" and "video" go to the grid; every other type, such
                // as audio or voice, becomes a row in the document list.
                for (Attachment m : allItems) {
                    if (m.type.equals("photo") || m.type.equals("video"))
                        mediaItems.add(m);
                    else
                        docItems.add(m);
                }

                // Render media in grid
                if (!mediaItems.isEmpty()) {
                    mediaGrid.setVisibility(View.VISIBLE);
                    int count = mediaItems.size();
                    // A lone item fills one full-width column; two or more items use two columns
                    // of square cells.
                    int columns = count == 1 ? 1 : 2;
                    mediaGrid.setColumnCount(columns);

                    // Sizes come from the screen width in pixels. At density 2 and width 1080: 12
                    // dp per side is 48 px, (1080 − 48) × 0.85 truncates to 877, minus 24 px and
                    // the 8 px padding gives maxBubbleWidth 845, and columnWidth is 845 / 2 − 16 =
                    // 406.
                    android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                    int bubblePadding = (int) (4 * dm.density);
                    int maxBubbleWidth = (int) ((dm.widthPixels - (int) (12 * 2 * dm.density)) * 0.85f)
                            - (int) (12 * dm.density) - bubblePadding;
                    int columnWidth = maxBubbleWidth / 2 - bubblePadding * 2;

                    for (Attachment m : mediaItems) {
                        android.widget.FrameLayout cell = new android.widget.FrameLayout(activity);
                        GridLayout.LayoutParams cellParams = new GridLayout.LayoutParams();

                        if (count == 1) {
                            // A single cell keeps the attachment's aspect ratio: with the figures
                            // above singleWidth is 829, and an image 1920 wide and 1080 high gets
                            // height 829 × 0.5625 ≈ 466; the height is capped at 400 dp, which is
                            // 800 px at density 2.
                            int singleWidth = maxBubbleWidth - (bubblePadding * 2);
                            cellParams.width = singleWidth;
                            if (m.width > 0 && m.height > 0) {
                                cellParams.height = (int) (singleWidth * ((float) m.height / m.width));
                                int maxHeight = (int) (400 * dm.density);
                                if (cellParams.height > maxHeight) cellParams.height = maxHeight;
                            } else {
                                // Without usable dimensions a single cell falls back to a box 1.2
                                // times its width, 994 px for a width of 829.
                                cellParams.height = (int) (singleWidth * 1.2);
                            }
                        } else {
                            cellParams.width = columnWidth;
                            cellParams.height = columnWidth;
                        }

                        // Equal margins on all sides are why the widths above subtract twice the
                        // padding.
                        cellParams.setMargins(bubblePadding, bubblePadding, bubblePadding, bubblePadding);
                        cell.setLayoutParams(cellParams);
                        // The outline provider, built from the display metrics and 1, together
                        // with clipToOutline, clips the thumbnail to the cell's outline.
                        cell.setOutlineProvider(new CornerOutlineProvider(dm, 1));
                        cell.setClipToOutline(true);

                        ImageView thumb = new ImageView(activity);
                        thumb.setLayoutParams(new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The light grey background shows until an image is loaded into the view.
                        thumb.setBackgroundColor(0xFFEFEFEF);
                        cell.addView(thumb);

                        boolean isVideo = "video".equals(m.type);
                        String fileId = m.fileId;
                        String fileName = m.fileName;
                        String thumbFileId = m.thumbFileId;
                        // isCached is decided once here and picks which of the three video states
                        // is drawn below.
                        boolean isCached = TelegramFileCache.getCachedFile(activity, fileId, fileName) != null;
                        // Size is divided by 1024 × 1024, so 15,728,640 gives 15.0 MB; anything
                        // above 12.0 MB counts as too large and is not downloaded automatically.
                        double sizeMB = m.size / (1024.0 * 1024.0);
                        boolean isTooLarge = sizeMB > 12.0;

                        if (isVideo) {
                            // All four overlay views are created and added for every video; the
                            // cache state below only chooses which of them are visible.
                            ImageView playIcon = new ImageView(activity);
                            TextView sizeBadge = new TextView(activity);
                            ProgressBar progress = new ProgressBar(activity);
                            TextView percentBadge = new TextView(activity);

                            android.widget.FrameLayout.LayoutParams ivParams = new android.widget.FrameLayout.LayoutParams((int)(48 * dm.density), (int)(48 * dm.density));
                            ivParams.gravity = android.view.Gravity.CENTER;
                            playIcon.setLayoutParams(ivParams);
                            cell.addView(playIcon);

                            int px40 = (int)(40 * dm.density);
                            android.widget.FrameLayout.LayoutParams pbParams = new android.widget.FrameLayout.LayoutParams(px40, px40);
                            pbParams.gravity = android.view.Gravity.CENTER;
                            progress.setLayoutParams(pbParams);
                            progress.setVisibility(View.GONE);
                            cell.addView(progress);

                            android.widget.FrameLayout.LayoutParams pctParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            pctParams.gravity = android.view.Gravity.CENTER;
                            percentBadge.setLayoutParams(pctParams);
                            percentBadge.setTextColor(Color.WHITE);
                            percentBadge.setTextSize(10);
                            percentBadge.setVisibility(View.GONE);
                            cell.addView(percentBadge);

                            android.widget.FrameLayout.LayoutParams sizeParams = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            sizeParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.START;
                            int margin = (int)(8 * dm.density);
                            sizeParams.setMargins(margin, 0, 0, margin);
                            sizeBadge.setLayoutParams(sizeParams);
                            // Locale.US keeps the decimal point as a period whatever the device
                            // locale.
                            sizeBadge.setText(String.format(java.util.Locale.US, "%.1f MB", sizeMB));
                            sizeBadge.setTextColor(Color.WHITE);
                            sizeBadge.setTextSize(11);
                            sizeBadge.setBackgroundResource(R.drawable.bg_video_size);
                            sizeBadge.setPadding((int)(8 * dm.density), (int)(2 * dm.density), (int)(8 * dm.density), (int)(2 * dm.density));
                            cell.addView(sizeBadge);

                            // A cached video shows a play icon; a large uncached one shows a white
                            // download icon with its size badge; any other uncached video starts
                            // downloading at once, with the spinner and percentage label showing.
                            if (isCached) {
                                playIcon.setImageResource(R.drawable.ic_play_circle);
                                sizeBadge.setVisibility(View.GONE);
                            } else if (isTooLarge) {
                                playIcon.setImageResource(R.drawable.file_download); // Video download icon
                                playIcon.setImageTintList(android.content.res.ColorStateList.valueOf(Color.WHITE));
                            } else {
                                playIcon.setVisibility(View.GONE);
                                sizeBadge.setVisibility(View.GONE);
                                progress.setVisibility(View.VISIBLE);
                                percentBadge.setVisibility(View.VISIBLE);
                                // The label starts at "0%" and the spinner ring is tinted white.
                                percentBadge.setText("0%");
                                // Make the progress bar ring white
                                progress.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(Color.WHITE));
                                // FileDownloader.download gets the video's fileId and a
                                // CtrHmacKeyBuilder holding the adapter, the attachment and all
                                // four overlay views; this runs only for a video neither cached
                                // nor above 12 MB.
                                FileDownloader.download(activity, fileId, new CtrHmacKeyBuilder(this, m, progress, percentBadge, sizeBadge, playIcon));
                            }

                            // Every video cell gets the same click listener whatever its state,
                            // given the size in MB and the overlay views; photos instead get an
                            // ItemClickListener with code 5.
                            cell.setOnClickListener(new DownloadClickListener(this, m, sizeMB, progress, playIcon, sizeBadge, percentBadge));
                        } else {
                            cell.setOnClickListener(new ItemClickListener(5, this, m));
                        }

                        mediaGrid.addView(cell);

                        // Cached copy of the file itself
                        File localFile = TelegramFileCache.getCachedFile(activity, fileId, fileName);

                        // Thumbnail source: the dedicated thumb file if there is one, else the file itself
                        boolean hasThumb = thumbFileId != null && !thumbFileId.isEmpty() && !thumbFileId.equals("null");
                        // The thumbnail id counts as missing when null, empty or the text "null",
                        // and then the file's own id and name are used; otherwise the cache name
                        // is "thumb_" plus the id plus ".jpg".
                        String thumbId = hasThumb ? thumbFileId : fileId;
                        String thumbFileName = hasThumb ? "thumb_" + thumbFileId + ".jpg" : fileName;

                        // Looks up the chosen thumbnail id and name in the same cache as the full
                        // file.
                        File localThumbFile = TelegramFileCache.getCachedFile(activity, thumbId, thumbFileName);

                        // Show the cached photo, else the cached thumbnail, else download the thumbnail
                        if (localFile != null && !isVideo) {
                            // The full cached file is loaded directly only for photos; a video
                            // always goes through its thumbnail, either cached or downloaded by
                            // ThumbnailLoader.
                            RequestManager requestManager = Glide.with(activity);
                            requestManager.asDrawable()
                                    .load(localFile)
                                    .into(thumb);
                        } else if (localThumbFile != null) {
                            RequestManager requestManager = Glide.with(activity);
                            requestManager.asDrawable()
                                    .load(localThumbFile)
                                    .into(thumb);
                        } else {
                            ThumbnailLoader thumbLoader = new ThumbnailLoader();
                            // ThumbnailLoader is filled field by field with the adapter, the id
                            // and name to use, the target ImageView and the attachment before
                            // being handed to FileDownloader.
                            thumbLoader.adapter = this; thumbLoader.fileId = thumbId; thumbLoader.fileName = thumbFileName; thumbLoader.target = thumb; thumbLoader.attachment = m;
                            FileDownloader.download(activity, thumbId, thumbLoader);
                        }

                        // Fetch the full photo if it isn't cached yet
                        if (!isVideo) {
                            // A photo whose full file is not cached is also requested here,
                            // separately from the thumbnail path above; MultiTypeHolder2 gets the
                            // adapter, the attachment, the thumbnail view and 3.
                            if (localFile == null) {
                                FileDownloader.download(activity, fileId, new MultiTypeHolder2(this, m, thumb, 3));
                            }
                        }
                    }
                }

                // Render documents and audio
                if (!docItems.isEmpty()) {
                    // Documents are listed in the order they appear among the attachments.
                    documentsContainer.setVisibility(View.VISIBLE);
                    for (Attachment d : docItems) {
                        // Main Document Row
                        LinearLayout docRow = new LinearLayout(activity);
                        docRow.setOrientation(LinearLayout.HORIZONTAL);
                        docRow.setBackgroundColor(0xFFF2F2F2);
                        // Padding, margins and icon sizes in this block are raw pixel values, not
                        // scaled by display density.
                        docRow.setPadding(20, 20, 20, 20);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        rowParams.setMargins(0, 4, 0, 4);
                        docRow.setLayoutParams(rowParams);

                        // 1. Document Icon
                        ImageView icon = new ImageView(activity);
                        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(90, 90);
                        icon.setLayoutParams(iconParams);

                        String type = d.type;
                        String name = d.fileName;

                        // Determine Icon based on voice message or audio or else a document file
                        if (type.equals("audio") || type.equals("voice")) {
                            // Audio and voice share the audio icon; every other non-media type
                            // uses the generic document icon.
                            icon.setImageResource(R.drawable.audiotrack_24);
                        } else {
                            icon.setImageResource(R.drawable.ic_document);
                        }
                        docRow.addView(icon);

                        // 2. Content Container (Name, Size, and Progress)
                        LinearLayout infoColumn = new LinearLayout(activity);
                        infoColumn.setOrientation(LinearLayout.VERTICAL);
                        // Zero width with weight 1 makes the text column take the space left
                        // between the two icons.
                        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        columnParams.setMargins(20, 0, 20, 0);
                        infoColumn.setLayoutParams(columnParams);

                        TextView fileName = new TextView(activity);
                        // An empty file name shows "Unknown Document".
                        fileName.setText(name.isEmpty() ? "Unknown Document" : name);
                        fileName.setTextSize(14);
                        fileName.setTextColor(Color.BLACK);
                        fileName.setMaxLines(1);
                        fileName.setEllipsize(android.text.TextUtils.TruncateAt.END);

                        TextView fileSize = new TextView(activity);
                        // For example 2,621,440 bytes of type "pdf" shows as "2.50 MB • PDF"; the
                        // type is upper-cased for display.
                        double sizeMB = d.size / (1024.0 * 1024.0);
                        fileSize.setText(String.format(java.util.Locale.US, "%.2f MB • %s", sizeMB, type.toUpperCase()));
                        fileSize.setTextSize(12);
                        fileSize.setTextColor(0xFF666666);

                        // Download progress row, hidden until a download starts
                        LinearLayout progressContainer = new LinearLayout(activity);
                        progressContainer.setOrientation(LinearLayout.HORIZONTAL);
                        progressContainer.setGravity(android.view.Gravity.CENTER_VERTICAL);
                        // Starts hidden with a 0 to 100 range; only the click listener below holds
                        // references to these progress views.
                        progressContainer.setVisibility(View.GONE);
                        progressContainer.setPadding(0, 8, 0, 0);

                        // Built with the horizontal progress style so it draws a determinate bar
                        // rather than the default spinner.
                        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                        LinearLayout.LayoutParams pbParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        progressBar.setLayoutParams(pbParams);
                        progressBar.setIndeterminate(false);
                        progressBar.setMax(100);
                        progressBar.setProgressTintList(android.content.res.ColorStateList.valueOf(0xFF4CAF50));

                        TextView progressPercent = new TextView(activity);
                        progressPercent.setText("0%");
                        progressPercent.setTextSize(11);
                        progressPercent.setTextColor(0xFF4CAF50);
                        progressPercent.setPadding(12, 0, 0, 0);

                        progressContainer.addView(progressBar);
                        progressContainer.addView(progressPercent);

                        infoColumn.addView(fileName);
                        infoColumn.addView(fileSize);
                        infoColumn.addView(progressContainer);
                        docRow.addView(infoColumn);

                        // 3. Download state icon
                        ImageView downloadIcon = new ImageView(activity);
                        downloadIcon.setLayoutParams(new LinearLayout.LayoutParams(70, 70));

                        // The cache lookup uses the document's fileId together with its display
                        // name.
                        boolean isCached = TelegramFileCache.getCachedFile(activity, d.fileId, name) != null;
                        if (isCached) {
                            // Cached files show a done icon and others a download icon; the icon
                            // is visible in both cases.
                            downloadIcon.setImageResource(R.drawable.download_done_24);
                            // When the file is already cached, the done icon is shown.
                            downloadIcon.setVisibility(View.VISIBLE);
                        } else {
                            downloadIcon.setImageResource(R.drawable.file_download);
                        }
                        docRow.addView(downloadIcon);

                        documentsContainer.addView(docRow);

                        // The whole row is clickable; GalleryLegacyItemListener gets the
                        // attachment plus the icon, progress row, bar, percent text and name view.
                        docRow.setOnClickListener(new GalleryLegacyItemListener(
                                this, d, downloadIcon, progressContainer, progressBar, progressPercent, fileName
                        ));
                    }
                }
            }

            // Bind Payment items...
            default -> {
                // In this branch context is the JSONArray of payments, not an activity.
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder) baseHolder;
                TextView tvMainLabel = paymentViewHolder.titleText; // Month or academic year

                JSONArray payments = (JSONArray) context;
                // Each field uses optString with "-" as the fallback for an absent key, so a
                // payment without an amount shows "₹-".
                String amount = "₹" + payments.optJSONObject(position).optString("partial_paid_amount", "-");
                String method = payments.optJSONObject(position).optString("method", "-");
                String remark = payments.optJSONObject(position).optString("remark", "-");
                String createdAt = payments.optJSONObject(position).optString("created_at", "-");

                // data is the payment type string; only "monthly" and "admission" set the title,
                // and any other value leaves the title text as the layout or a recycled holder had
                // it.
                String typeOfPayment = (String) data;
                if (typeOfPayment.equals("monthly")) {
                    // Logic for Monthly: Use the month_year reference
                    String monthYear = payments.optJSONObject(position).optString("month_year", "-");
                    tvMainLabel.setText(monthYear);
                } else if (typeOfPayment.equals("admission")) {
                    // Logic for Admission: Use the academic_year reference
                    String acadYear = payments.optJSONObject(position).optString("academic_year", "-");
                    // Admission payments prefix the academic year with "Academic Year: ", while
                    // monthly ones show month_year bare.
                    tvMainLabel.setText("Academic Year: " + acadYear);
                }

                paymentViewHolder.amountText.setText(amount);
                paymentViewHolder.methodText.setText(method);
                paymentViewHolder.remarkText.setText(remark);
                // The creation time goes through AppUtils.formatDisplayDate, like the exam start
                // date.
                String dateTime = AppUtils.formatDisplayDate(createdAt);
                paymentViewHolder.dateText.setText(dateTime);
            }
        }
    }

    // Creates the holder for this adapter's view type
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's field, not the viewType parameter; this adapter does not
        // override getItemViewType, so all items share one holder type.
        return switch (this.viewType) {
            case 0 -> {
                AttendanceRecordsActivity activity = (AttendanceRecordsActivity) context;
                View view = LayoutInflater.from(activity).inflate(R.layout.item_calendar_day, parent, false);
                CalendarDayViewHolder vh = new CalendarDayViewHolder(view);
                // The day text view is looked up once here and reused on every bind.
                vh.dayText = view.findViewById(R.id.tvDayNumber);
                yield vh;
            }

            case 1 -> {
                ExamRoutineActivity activity = (ExamRoutineActivity) context;
                View v = LayoutInflater.from(activity).inflate(R.layout.item_exam_routine_card, parent, false);

                ExamCardViewHolder examCardViewHolder = new ExamCardViewHolder(v);
                examCardViewHolder.examNameText = v.findViewById(R.id.examNameText);
                examCardViewHolder.examDateText = v.findViewById(R.id.examDateText);
                examCardViewHolder.subjectsContainer = v.findViewById(R.id.subjectsContainer);
                yield examCardViewHolder;
            }

            case 2 -> {
                HomeWorkActivity activity = (HomeWorkActivity) context;
                View v = LayoutInflater.from(activity).inflate(R.layout.item_homework_chat, parent, false);
                // Look up each required child view; report the first one that is missing
                int missingId = R.id.chatBubble;
                // Each step sets missingId to the id about to be checked, so if a lookup returns
                // null the error below names that first missing view; the order is chatBubble,
                // documentsContainer, mediaGrid, tvChatTime, tvMessageText.
                if (ViewFinder.findChildViewById(v, R.id.chatBubble) != null) {
                    missingId = R.id.documentsContainer;
                    LinearLayout documentsContainer = (LinearLayout) ViewFinder.findChildViewById(v, R.id.documentsContainer);
                    if (documentsContainer != null) {
                        missingId = R.id.mediaGrid;
                        GridLayout mediaGrid = (GridLayout) ViewFinder.findChildViewById(v, R.id.mediaGrid);
                        if (mediaGrid != null) {
                            missingId = R.id.tvChatTime;
                            TextView chatTime = (TextView) ViewFinder.findChildViewById(v, R.id.tvChatTime);
                            if (chatTime != null) {
                                missingId = R.id.tvMessageText;
                                TextView messageText = (TextView) ViewFinder.findChildViewById(v, R.id.tvMessageText);
                                if (messageText != null) {
                                    // The root must be a ConstraintLayout for this cast; the chat
                                    // bubble is only checked for presence and is not stored.
                                    ConstraintLayout root = (ConstraintLayout) v;
                                    // The binding takes the root, the two containers and the two
                                    // text views in that order; the bind code reads them back as
                                    // documentsContainer, mediaGrid, chatTimeText and messageText.
                                    ActivityLoginBinding b = new ActivityLoginBinding(root, documentsContainer, mediaGrid,
                                            chatTime, messageText);
                                    HomeworkChatViewHolder vh = new HomeworkChatViewHolder(root);
                                    vh.binding = b;
                                    yield vh;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the resource name of missingId goes to
                // ErrorHelper.fail, and null is yielded after that call.
                ErrorHelper.fail("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
                yield null;
            }

            default -> {
                // Inflates from the parent's context because in this branch context holds payment
                // data, not an activity.
                View itemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_partial_payments, parent, false);
                yield new PaymentViewHolder(itemView);
            }
        };
    }

    public void reportDeletedFile(String telegramProxyUrl) {
        // Works only for the homework branch, since context is cast to HomeWorkActivity.
        HomeWorkActivity activity = (HomeWorkActivity) context;
        // The base address comes from the website_url string resource; the endpoint path and the
        // file_id query parameter are appended, with the given value placed as is.
        String baseApiUrl = activity.getString(R.string.website_url);
        String finalUrl = baseApiUrl + "/api/parent/put/telegram/report-deleted-file.php?file_id=" + telegramProxyUrl;

        ApiClient apiClient = new ApiClient(activity);
        // The request goes through ApiClient with a HashFunction holding the same value and 5.
        apiClient.request(finalUrl, new HashFunction(telegramProxyUrl, 5));
    }
}
