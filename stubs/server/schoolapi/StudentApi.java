// Part of the school API stand-in: the student screens (profile and attendance, class routine,
// exam routine), computed from the data file's attendance, class_routines and exams.
package schoolapi;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StudentApi {
    private static final List<String> WEEK = List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");

    public static void register(SchoolApiServer server) {
        server.route("/api/universal/get/student/student-profile-data.php", call -> {
            Map<String, Object> student = new LinkedHashMap<>(MainApi.child(server, call.parent(), call.require("student_id")));
            student.remove("parent_phone");
            student.remove("wallet_balance");
            Map<String, Object> attendance = new LinkedHashMap<>();
            attendance.put("thisMonth", attendance(server, student.get("student_id"), YearMonth.now()));
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("student", student);
            answer.put("attendance", attendance);
            return answer;
        });
        server.route("/api/universal/get/student/student-attendance-data.php", call -> {
            String studentId = call.require("student_id");
            MainApi.child(server, call.parent(), studentId);
            YearMonth month;
            try {
                month = YearMonth.parse(call.require("month"), DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));
            } catch (DateTimeParseException e) {
                throw new SchoolApiServer.ApiError(400, "Invalid month.");
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("attendance", attendance(server, studentId, month));
            return answer;
        });
        server.route("/api/admin/get/class/get-class-routine.php", call -> {
            call.parent();
            String classId = call.require("class_id"), sectionId = call.require("section_id");
            List<Object> days = new ArrayList<>();
            for (String day : WEEK) {
                List<Map<String, Object>> periods = new ArrayList<>();
                for (Map<String, Object> row : server.table("class_routines")) {
                    if (classId.equals(row.get("class_id")) && sectionId.equals(row.get("section_id")) && day.equals(row.get("day"))) {
                        Map<String, Object> period = new LinkedHashMap<>(row);
                        period.keySet().retainAll(List.of("subject", "teacher", "start_time", "end_time"));
                        periods.add(period);
                    }
                }
                if (periods.isEmpty()) continue;
                periods.sort(Comparator.comparing(p -> (String) p.get("start_time")));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("day", day);
                entry.put("periods", periods);
                days.add(entry);
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("data", days);
            return answer;
        });
        server.route("/api/parent/get/exam/fetch-exam-routines.php", call -> {
            call.parent();
            String classId = call.require("class_id");
            List<Map<String, Object>> exams = new ArrayList<>();
            for (Map<String, Object> row : server.table("exams")) {
                if (!classId.equals(row.get("class_id"))) continue;
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> subjects = new ArrayList<>((List<Map<String, Object>>) row.get("subjects"));
                subjects.sort(Comparator.comparing(s -> (String) s.get("theory_date")));
                Map<String, Object> exam = new LinkedHashMap<>();
                exam.put("exam_name", row.get("exam_name"));
                exam.put("start_date", subjects.isEmpty() ? "" : subjects.get(0).get("theory_date"));
                exam.put("subjects", subjects);
                exams.add(exam);
            }
            exams.sort(Comparator.comparing(e -> (String) e.get("start_date")));
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("data", exams);
            return answer;
        });
    }

    /** The student's attendance records dated in month, by date and time. */
    private static List<Map<String, Object>> attendance(SchoolApiServer server, Object studentId, YearMonth month) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> row : server.table("attendance")) {
            if (studentId.equals(row.get("student_id"))
                    && YearMonth.from(LocalDate.parse((String) row.get("date"))).equals(month)) {
                Map<String, Object> record = new LinkedHashMap<>(row);
                record.remove("student_id");
                records.add(record);
            }
        }
        records.sort(Comparator.comparing(r -> r.get("date") + " " + r.get("time")));
        return records;
    }
}
