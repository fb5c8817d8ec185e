/*
 * Fetches the parent's admit cards from the school's API and lists them. Pulling down repeats the
 * same request. onCreate binds the views through Binding, which MarksheetsActivity reuses for its
 * own layout, and then starts the first load. ApiClient answers through onResponse or onError, and
 * both hide the spinners before doing anything else. A parsed list goes to DispatchRunnable with
 * code 2 and a failure with code 1. Opening a downloaded card goes through viewFile, which
 * MarksheetsActivity calls as well.
 */
package ixvavex.parentapp.school.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;
import unnamed.AdmitCard;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DispatchRunnable;
import unnamed.EdgeToEdge;
import unnamed.InsetsListener;
import unnamed.MultiTypeHolder2;
import unnamed.ResponseListener;
import unnamed.ToolbarClickListener;
import unnamed.ViewCompat;

/**
 * The admit cards the school has published for the parent's children. Each can be downloaded and
 * opened in a viewer; pulling down reloads the list.
 */
public class AdmitCardsActivity extends BaseActivity implements ResponseListener {
    /**
     * Set in onCreate after setContentView, so it is null before then.
     */
    public Binding binding;

    /**
     * The views of activity_admit_cards and activity_marksheets.
     */
    public static final class Binding {
        public final LinearLayout root;
        public final MultiTypeHolder2 toolbar;
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;
        public final ProgressBar progressBar;
        public final LinearLayout emptyLayout;

        /**
         * Looks up every view by id in the activity's current content view, so it must run after
         * setContentView. Both activity_admit_cards and activity_marksheets need all of these ids,
         * because a missing one leaves its field null. The toolbar view is wrapped by
         * MultiTypeHolder2.bindToolbar, and the activities cast its titleView, backButton and
         * menuButton to TextView and ImageButton.
         */
        public Binding(Activity activity) {
            root = activity.findViewById(R.id.main);
            toolbar = MultiTypeHolder2.bindToolbar(activity.findViewById(R.id.toolbar));
            swipeRefresh = activity.findViewById(R.id.swipeRefresh);
            recyclerView = activity.findViewById(R.id.recyclerView);
            progressBar = activity.findViewById(R.id.progressBar);
            emptyLayout = activity.findViewById(R.id.emptyLayout);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_admit_cards);
        binding = new Binding(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new InsetsListener(0));

        ((TextView) binding.toolbar.titleView).setText(R.string.admit_cards_title);
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new ToolbarClickListener(this, 0));
        ((ImageButton) binding.toolbar.menuButton).setOnClickListener(new ToolbarClickListener(this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A pull-down calls loadAdmitCards again; onResponse or onError turns the refresh spinner
        // off.
        binding.swipeRefresh.setOnRefreshListener(this::loadAdmitCards);
        // The first load; the progress bar is hidden only when a response or an error arrives.
        loadAdmitCards();
    }

    public final void loadAdmitCards() {
        new ApiClient(this).get(getString(R.string.website_url) + "/api/parent/get/exams/get-admit-cards.php", this);
    }

    @Override
    public void onResponse(String response) {
        hideProgress();
        binding.swipeRefresh.setRefreshing(false);
        try {
            // Expects {"data":{"results":[...]}}. A missing key or a non-object element throws
            // JSONException and abandons the whole list in the catch branch, so nothing
            // half-parsed reaches the screen.
            JSONArray results = new JSONObject(response).getJSONObject("data").getJSONArray("results");
            ArrayList<AdmitCard> admitCards = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                admitCards.add(AdmitCard.fromJson(results.getJSONObject(i)));
            }
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            new DispatchRunnable(2, this, admitCards).run();
        } catch (JSONException e) {
            // Parse failures take the same route as network errors in onError: DispatchRunnable
            // with code 1 and an Exception.
            new DispatchRunnable(1, this, e).run();
        }
    }

    @Override
    public void onError(String message) {
        hideProgress();
        binding.swipeRefresh.setRefreshing(false);
        new DispatchRunnable(1, this, new Exception(message)).run();
    }

    public final void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void openFile(File file, String document) {
        viewFile(this, file, document);
    }

    /**
     * Opens a downloaded document in an app that can show it, through the app's FileProvider.
     */
    public static void viewFile(Activity activity, File file, String document) {
        String name = file.getName();
        // The type comes from the text after the last dot, lower-cased with Locale.US so the
        // device locale cannot change the letters. For example, "Card.PDF" gives "pdf" and then
        // application/pdf. With no dot, lastIndexOf returns -1 and the whole name is looked up.
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US));
        // The authority must match the FileProvider declared for this app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An extension MimeTypeMap does not know falls back to PDF.
        intent.setDataAndType(uri, type == null ? "application/pdf" : type);
        // Lets the receiving app read the content URI, which it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the type; the error names both the document and the file
            // name.
            AppUtils.showError(activity, activity.getString(R.string.document_open_error, document, name));
        }
    }
}
