/*
 * Serves two unrelated uses through two constructors; each constructor fills only its own fields
 * and leaves the others null. The seven-argument form just stores view objects. The four-argument
 * form reacts to download progress, completion and failure. It expects activity to be either an
 * AdmitCardsActivity or a MarksheetsActivity, because setRefreshing casts anything else to the
 * latter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.activity.AdmitCardsActivity;
import ixvavex.parentapp.school.activity.MarksheetsActivity;

import java.io.File;

/**
 * Two roles. As the fees list screen's views (7 arguments) it holds the root, spinner, empty image,
 * student card texts and photo, and the list. As a download callback (button, activity, "admit" or
 * "marksheet", kind) it hears one document download: the screen shows it is busy while the file
 * arrives, and when it is saved the button works again and the screen opens the file.
 */
public final class FeesViews implements DownloadCallback {
    public Object root;
    public Object loadingProgressBar;
    public Object noResultFoundImg;
    public Object studentIdText;
    public Object studentImage;
    public Object studentNameText;
    public Object feesRecycler;

    public Object button;
    public Object activity;
    public Object document;
    public int kind;

    public FeesViews(Object root, Object loadingProgressBar, Object noResultFoundImg, Object studentIdText,
            Object studentImage, Object studentNameText, Object feesRecycler) {
        this.root = root;
        this.loadingProgressBar = loadingProgressBar;
        this.noResultFoundImg = noResultFoundImg;
        this.studentIdText = studentIdText;
        this.studentImage = studentImage;
        this.studentNameText = studentNameText;
        this.feesRecycler = feesRecycler;
    }

    public FeesViews(Object button, Object activity, Object document, int kind) {
        this.button = button;
        this.activity = activity;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public void onProgress(int progress) {
        // Every progress update, whatever its percentage, only keeps the swipe-refresh spinner
        // running; the value itself is not shown.
        setRefreshing(true);
    }

    @Override
    public void onDownloadComplete(File file) {
        ((View) button).setEnabled(true);
        // The document text picks the mode passed on: "admit" gives 0, anything else gives 1.
        new EventStoreTask(activity, document, file, "admit".equals(document) ? 0 : 1).refreshActivity();
    }

    @Override
    public void onError() {
        ((View) button).setEnabled(true);
        // On failure the button is re-enabled and the spinner stopped before the error shows, so
        // the user can try again.
        setRefreshing(false);
        Activity activity = (Activity) this.activity;
        AppUtils.showError(activity, activity.getString(R.string.document_download_failed));
    }

    private void setRefreshing(boolean refreshing) {
        if (activity instanceof AdmitCardsActivity) {
            ((AdmitCardsActivity) activity).binding.swipeRefresh.setRefreshing(refreshing);
        } else {
            ((MarksheetsActivity) activity).binding.swipeRefresh.setRefreshing(refreshing);
        }
    }
}
