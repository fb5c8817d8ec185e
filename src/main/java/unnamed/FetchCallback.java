/*
 * Handles the exam routine response in two phases. JSON parsing runs on the activity's
 * backgroundExecutor, and every outcome, success or failure, is posted through mainHandler, so
 * examList, the adapter and the views are only touched on the main thread. Parsing builds
 * ExamRoutine objects with their SubjectRoutine rows; show then swaps them into the activity's
 * list and toggles visibility. onError doubles as the failure path, clearing the screen to an
 * empty routine before the message appears.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.school.activity.ExamRoutineActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The exam routine answer (kind 16): parsed on the screen's background executor, then shown on the
 * main thread. An empty routine shows noExamScheduled instead of the list.
 */
public final class FetchCallback implements ResponseListener {
    public final ExamRoutineActivity activity;
    public final int kind;

    public FetchCallback(ExamRoutineActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(String body) {
        // Parsing happens off the main thread; nothing inside this block touches views directly.
        activity.backgroundExecutor.execute(() -> {
            try {
                JSONObject answer = new JSONObject(body);
                // Any status other than "success", including a missing one, counts as failure,
                // reported with the server's message or a default.
                if (!"success".equals(answer.optString("status"))) {
                    String message = answer.optString("message", "Could not load the exam routine.");
                    activity.mainHandler.post(() -> onError(message));
                    return;
                }
                ArrayList<ExamRoutine> exams = parseExams(answer.optJSONArray("data"));
                activity.mainHandler.post(() -> show(exams));
            } catch (JSONException e) {
                activity.mainHandler.post(() -> onError(e.getMessage()));
            }
        });
    }

    @Override
    public void onError(String message) {
        // Showing an empty list first hides the spinner and reveals the empty layout, so a failure
        // never leaves the screen loading.
        show(new ArrayList<>());
        AppUtils.showError(activity, message);
    }

    private static ArrayList<ExamRoutine> parseExams(JSONArray array) throws JSONException {
        ArrayList<ExamRoutine> exams = new ArrayList<>();
        // A missing data array means no exams, not an error.
        if (array == null) return exams;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            ExamRoutine exam = new ExamRoutine();
            // optString gives "" for missing fields, so incomplete exam entries still parse.
            exam.name = obj.optString("exam_name");
            exam.startDate = obj.optString("start_date");
            JSONArray subjects = obj.optJSONArray("subjects");
            // The null check in the loop condition lets an exam without a subjects array keep its
            // empty list.
            for (int j = 0; subjects != null && j < subjects.length(); j++) {
                JSONObject s = subjects.getJSONObject(j);
                SubjectRoutine subject = new SubjectRoutine();
                subject.subjectName = s.optString("subject_name");
                subject.theoryDate = s.optString("theory_date");
                subject.theoryStart = s.optString("theory_start_time");
                subject.theoryEnd = s.optString("theory_end_time");
                subject.practicalDate = s.optString("practical_date");
                subject.practicalStart = s.optString("practical_start_time");
                subject.practicalEnd = s.optString("practical_end_time");
                subject.theoryMarks = s.optString("theory_marks");
                subject.practicalMarks = s.optString("practical_marks");
                exam.subjects.add(subject);
            }
            exams.add(exam);
        }
        return exams;
    }

    private void show(ArrayList<ExamRoutine> exams) {
        // examList is changed in place rather than replaced, and the adapter is then told the
        // whole set changed.
        activity.examList.clear();
        activity.examList.addAll(exams);
        activity.examAdapter.notifyDataSetChanged();
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
        ((LinearLayout) activity.binding.contentLayout).setVisibility(View.VISIBLE);
        boolean empty = exams.isEmpty();
        ((RecyclerView) activity.binding.recyclerView).setVisibility(empty ? View.GONE : View.VISIBLE);
        ((LinearLayout) activity.binding.emptyLayout).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
