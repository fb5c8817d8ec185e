/*
 * Caches the four views of one marksheet row so binding a result fills them without looking them
 * up again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * A marksheet row (item_document): title, subtitle, date and the download button.
 */
public final class ResultHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final TextView date;
    public final MaterialButton downloadButton;

    /**
     * Each view is looked up once by id in the inflated row; an id the layout lacks leaves that
     * field null, so rows must come from the layout these ids belong to.
     */
    public ResultHolder(View view) {
        super(view);
        title = view.findViewById(R.id.documentTitle);
        subtitle = view.findViewById(R.id.documentSubtitle);
        date = view.findViewById(R.id.documentDate);
        downloadButton = view.findViewById(R.id.downloadButton);
    }
}
