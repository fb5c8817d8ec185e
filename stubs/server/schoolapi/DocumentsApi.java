// Part of the school API stand-in: the admit cards and marksheets of the parent's children, listed
// and downloaded as PDFs written from the data file's records.
package schoolapi;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DocumentsApi {
    public static void register(SchoolApiServer server) {
        server.route("/api/parent/get/exams/get-admit-cards.php", call -> {
            List<Object> results = new ArrayList<>();
            List<Map<String, Object>> children = MainApi.children(server, call.parent());
            for (Map<String, Object> card : server.table("admit_cards")) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (Map<String, Object> child : children) {
                    if (((List<?>) card.get("student_ids")).contains(child.get("student_id"))) {
                        ids.add((String) child.get("student_id"));
                        names.add((String) child.get("name"));
                    }
                }
                if (ids.isEmpty()) continue;
                Map<String, Object> row = new LinkedHashMap<>(card);
                row.put("student_ids", String.join(",", ids));
                row.put("student_names", String.join(", ", names));
                results.add(row);
            }
            return list(results);
        });
        server.route("/api/parent/get/exams/download-admit-card.php", call -> {
            String admitId = call.require("admit_id");
            Map<String, Object> card = server.table("admit_cards").stream()
                    .filter(c -> admitId.equals(String.valueOf(c.get("id")))).findFirst()
                    .orElseThrow(() -> new SchoolApiServer.ApiError(404, "No such admit card."));
            List<String> lines = new ArrayList<>(List.of("Admit Card", "Exam: " + card.get("exam_name"),
                    "Date: " + card.get("exam_date"), ""));
            for (String id : call.require("student_ids").split(",")) {
                Map<String, Object> student = MainApi.child(server, call.parent(), id.trim());
                if (!((List<?>) card.get("student_ids")).contains(student.get("student_id"))) {
                    throw new SchoolApiServer.ApiError(404, "This admit card is not for " + student.get("name") + ".");
                }
                lines.add(student.get("name") + ", " + student.get("student_id") + ", " + student.get("class_name")
                        + " " + student.get("section_name") + ", roll no. " + student.get("roll_no"));
            }
            return pdf("admit-card-" + admitId + ".pdf", lines);
        });
        server.route("/api/parent/get/exams/get-marksheets.php", call -> {
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> student : MainApi.children(server, call.parent())) {
                for (Map<String, Object> result : server.table("exam_results")) {
                    if (!student.get("student_id").equals(result.get("student_id"))) continue;
                    Map<String, Object> row = new LinkedHashMap<>(result);
                    row.remove("marks");
                    row.put("student_name", student.get("name"));
                    row.put("class_name", student.get("class_name"));
                    results.add(row);
                }
            }
            return list(results);
        });
        server.route("/api/parent/get/exams/download-marksheet.php", call -> {
            String resultIds = call.require("result_ids");
            List<String> lines = new ArrayList<>(List.of("Marksheet"));
            for (String id : resultIds.split(",")) {
                Map<String, Object> result = server.table("exam_results").stream()
                        .filter(r -> id.trim().equals(String.valueOf(r.get("id")))).findFirst()
                        .orElseThrow(() -> new SchoolApiServer.ApiError(404, "No such result."));
                Map<String, Object> student = MainApi.child(server, call.parent(), (String) result.get("student_id"));
                lines.add("");
                lines.add(student.get("name") + ", " + student.get("student_id") + ", " + student.get("class_name"));
                lines.add(result.get("exam_name") + ", published " + result.get("published_at"));
                ((Map<?, ?>) result.get("marks")).forEach((subject, marks) -> lines.add(subject + ": " + marks));
            }
            return pdf("marksheet-" + resultIds.replace(',', '-') + ".pdf", lines);
        });
    }

    private static Map<String, Object> list(List<Object> results) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("results", results);
        Map<String, Object> answer = SchoolApiServer.success();
        answer.put("data", data);
        return answer;
    }

    /** A one-page PDF showing lines of text, as the file named name. */
    static SchoolApiServer.FileAnswer pdf(String name, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[\\\\()]", "\\\\$0").replaceAll("[^ -~]", "?")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xrefAt = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(xrefAt).append("\n%%EOF\n");
        return new SchoolApiServer.FileAnswer(name, "application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
