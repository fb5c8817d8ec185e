/*
 * Fetches the parent's marksheets from the school's API and lists them in a CardListAdapter. It
 * reuses AdmitCardsActivity.Binding over activity_marksheets, so that layout must carry the same
 * view ids. onCreate binds the views and starts the first load, and a pull-down repeats it.
 * ApiClient answers through onResponse, which shows either the list or the empty state, or through
 * onError, which shows a dialog. Both first hide the progress bar and the refresh spinner, and
 * parse failures are routed into onError too.
 */
package ixvavex.parentapp.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CardListAdapter;
import unnamed.EdgeToEdge;
import unnamed.InsetsListener;
import unnamed.ResponseListener;
import unnamed.ResultEntry;
import unnamed.ToolbarClickListener;
import unnamed.ViewCompat;

/**
 * The marksheets of the parent's children's published exam results. Each can be downloaded and
 * opened in a viewer; pulling down reloads the list.
 */
public class MarksheetsActivity extends BaseActivity implements ResponseListener {
    /**
     * Set in onCreate; the Binding type is shared with AdmitCardsActivity.
     */
    public AdmitCardsActivity.Binding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_marksheets);
        binding = new AdmitCardsActivity.Binding(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new InsetsListener(0));

        ((TextView) binding.toolbar.titleView).setText(R.string.marksheets_title);
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new ToolbarClickListener(this, 0));
        ((ImageButton) binding.toolbar.menuButton).setOnClickListener(new ToolbarClickListener(this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefresh.setOnRefreshListener(this::loadMarksheets);
        loadMarksheets();
    }

    public final void loadMarksheets() {
        new ApiClient(this).get(getString(R.string.website_url) + "/api/parent/get/exams/get-marksheets.php", this);
    }

    @Override
    public void onResponse(String response) {
        hideProgress();
        binding.swipeRefresh.setRefreshing(false);
        try {
            // Any missing key or non-object element aborts the whole parse into the catch block.
            JSONArray results = new JSONObject(response).getJSONObject("data").getJSONArray("results");
            ArrayList<ResultEntry> resultEntries = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                resultEntries.add(ResultEntry.fromJson(results.getJSONObject(i)));
            }
            // An empty result hides the list and returns before any adapter is set, so a list from
            // an earlier load stays hidden rather than being replaced.
            if (resultEntries.isEmpty()) {
                showEmptyState();
                return;
            }
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setAdapter(new CardListAdapter(this, resultEntries, 1));
        } catch (JSONException e) {
            // The exception message becomes the dialog text. hideProgress and setRefreshing run a
            // second time there, which changes nothing.
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        hideProgress();
        binding.swipeRefresh.setRefreshing(false);
        AppUtils.showDialog(this, getString(R.string.error), message);
    }

    public final void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void openFile(File file, String document) {
        // Shares AdmitCardsActivity's MIME lookup, FileProvider URI and missing-viewer error.
        AdmitCardsActivity.viewFile(this, file, document);
    }
}
