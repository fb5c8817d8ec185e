/*
 * Shows one student's homework as a list loaded page by page from the school server. onCreate
 * checks each required child view in turn and builds the binding from them. It then reads the
 * student JSON from the "studentData" intent extra to fill the header and take the section id,
 * attaches the RecyclerView to an adapter over homeWorks, and requests page 1. loadPage sets the
 * spinners and sends the request for the section and page to the ApiClient, with a
 * MultiStateHolder as handler. The activity itself is passed to the scroll listener and the
 * response holder, which can reach its public fields.
 */
package ixvavex.parentapp.school.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ixvavex.parentapp.labbaikenglishschool.R;

import unnamed.ActivityHomeWorkBinding;
import unnamed.ApiClient;
import unnamed.AppBootstrap;
import unnamed.AppUtils;
import unnamed.ApplyInsetsListener;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeSupport;
import unnamed.ErrorUtils;
import unnamed.MultiStateHolder;
import unnamed.PaginationScrollListener;
import unnamed.ParentRecyclerAdapter;
import unnamed.ViewCompat2;
import unnamed.ViewFinder;

public class HomeWorkActivity extends BaseActivity {

  public ActivityHomeWorkBinding binding;
  public ParentRecyclerAdapter adapter;
  /**
   * Handed to the adapter at setup; final, so the reference the adapter received is never
   * replaced.
   */
  public final ArrayList homeWorks = new ArrayList<>();
  /**
   * Starts at 1, the page onCreate requests first.
   */
  public int currentPage = 1;
  /**
   * While false, loadPage returns at once, so no spinner changes and no request is sent for any
   * page.
   */
  public boolean canLoadMore = true;
  /**
   * Taken from the student JSON's section_id, or empty when that key is absent; it must be set
   * before loadPage builds its URL.
   */
  public String sectionId;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    AppBootstrap.prepare();
    super.onCreate(savedInstanceState);
    View root = getLayoutInflater().inflate(R.layout.activity_home_work, null, false);

    // Bind views; missingId tracks the view looked up last
    int missingId = R.id.backButton;
    // Each lookup runs only when the one before it found its view, so the first null leaves
    // missingId naming that view for the error at the end.
    ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(root, R.id.backButton);
    if (backButton != null) {
      missingId = R.id.ivNoData;
      ImageView ivNoData = (ImageView) ViewFinder.findChildViewById(root, R.id.ivNoData);
      if (ivNoData != null) {
        missingId = R.id.paginationProgressBar;
        ProgressBar paginationProgressBar = (ProgressBar) ViewFinder.findChildViewById(root, R.id.paginationProgressBar);
        if (paginationProgressBar != null) {
          missingId = R.id.progressBar;
          ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(root, R.id.progressBar);
          if (progressBar != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.recyclerView);
            if (recyclerView != null) {
              missingId = R.id.studentClassInfo;
              TextView studentClassInfo = (TextView) ViewFinder.findChildViewById(root, R.id.studentClassInfo);
              if (studentClassInfo != null) {
                missingId = R.id.studentImage;
                ShapeableImageView studentImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.studentImage);
                if (studentImage != null) {
                  missingId = R.id.studentName;
                  TextView studentName = (TextView) ViewFinder.findChildViewById(root, R.id.studentName);
                  if (studentName != null) {
                    missingId = R.id.toolbarLayout;
                    LinearLayout toolbarLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.toolbarLayout);
                    if (toolbarLayout != null) {
                      // All nine children were found; later code reaches them only through this
                      // binding.
                      binding = new ActivityHomeWorkBinding((LinearLayout) root, backButton, ivNoData,
                          paginationProgressBar, progressBar, recyclerView, studentClassInfo, studentImage,
                          studentName, toolbarLayout);
                      EdgeToEdgeSupport.enable(this);
                      setContentView((LinearLayout) binding.root);
                      LinearLayout rootLayout = (LinearLayout) binding.root;
                      ApplyInsetsListener insetsListener = new ApplyInsetsListener(this, 3);
                      ViewCompat2.setOnApplyWindowInsetsListener(rootLayout, insetsListener);

                      // Back Button
                      ((ImageButton) binding.backButton).setOnClickListener(new BackClickListener(this, 5));

                      // Student Data
                      String studentDataString = getIntent().getStringExtra("studentData");
                      // A JSONException here, such as a missing "name", shows its message and
                      // returns before the list is set up, so no page is ever requested.
                      try {
                        if (studentDataString != null) {
                          JSONObject studentData = new JSONObject(studentDataString);

                          // Defaults to "", so a missing section id still loads, sending
                          // "section_id=" with no value.
                          sectionId = studentData.optString("section_id", "");

                          // Student Name
                          String name = studentData.getString("name");
                          ((TextView) binding.studentName).setText("H.W for " + name.trim().split("\\s+")[0]);

                          // Class Name
                          String className = studentData.optString("class_name", "");
                          // Missing keys become empty strings: class "5" and section "A" show "5
                          // (A)", and neither present shows " ()".
                          String sectionName = studentData.optString("section_name", "");
                          ((TextView) binding.studentClassInfo).setText(className + " (" + sectionName + ")");

                          // Student Image
                          String imageUrl = AppUtils.getImageUrl(this, studentData, "students");
                          AppUtils.loadImage(this, imageUrl).into((ShapeableImageView) binding.studentImage);
                        } else {
                          // Without the extra, the alert is shown and onCreate returns with an
                          // empty list and no request.
                          AppUtils.showAlert(this, "Data Error", "Student data is missing.");
                          return;
                        }
                      } catch (JSONException e) {
                        AppUtils.showAlert(this, "Data Error", e.getMessage());
                        return;
                      }

                      // RecyclerView / Adapter setup
                      ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(HomeWorkActivity.this));
                      // Layout manager, adapter and scroll listener are all attached before the
                      // first loadPage call.
                      adapter = new ParentRecyclerAdapter(HomeWorkActivity.this, homeWorks, 2);
                      ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                      // Pagination
                      ((RecyclerView) binding.recyclerView).addOnScrollListener(new PaginationScrollListener(this, 1));

                      // First page load
                      loadPage(1);
                      // Returns so that the failure call below runs only when a view lookup
                      // failed.
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message gives the resource name of that view.
    ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  /**
   * Page 1 shows the full-screen spinner and hides the list and the no-data image. Later pages
   * show only the small pagination spinner and leave the list visible. In both cases the page
   * number also goes to MultiStateHolder.
   */
  public final void loadPage(int page) {
    if (!canLoadMore) return;

    if (page > 1) {
      ((ProgressBar) binding.paginationProgressBar).setVisibility(View.VISIBLE);
    } else {
      ((ProgressBar) binding.paginationProgressBar).setVisibility(View.GONE);
      ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
      ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
      ((ImageView) binding.ivNoData).setVisibility(View.GONE);
    }

    // For section "12" and page 3 the URL ends with "get-homeworks.php?section_id=12&page=3".
    String url = getString(R.string.website_url) + "/api/parent/get/telegram/get-homeworks.php?" + "section_id=" + sectionId + "&page=" + page;

    new ApiClient(this).get(url, new MultiStateHolder(this, page, 3));
  }
}
