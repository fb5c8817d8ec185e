// Part of the school API stand-in: the parent's children, as the main screen's pages read them.
package schoolapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MainApi {
    public static void register(SchoolApiServer server) {
        server.route("/api/parent/get/children/get-children.php", call -> {
            List<Object> children = new ArrayList<>();
            for (Map<String, Object> student : children(server, call.parent())) {
                Map<String, Object> child = new LinkedHashMap<>(student);
                child.remove("parent_phone");
                child.remove("wallet_balance");
                Map<String, Object> financial = new LinkedHashMap<>();
                financial.put("total_unpaid_amount", FeesApi.totalDue(server, (String) student.get("student_id")));
                financial.put("wallet_balance", student.get("wallet_balance"));
                child.put("financial_data", financial);
                children.add(child);
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("children", children);
            return answer;
        });
    }

    /** The students whose parent has this phone. */
    public static List<Map<String, Object>> children(SchoolApiServer server, String phone) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> student : server.table("students")) {
            if (phone.equals(student.get("parent_phone"))) children.add(student);
        }
        return children;
    }

    /** The student with this id if it is a child of the parent with this phone; else a 404. */
    public static Map<String, Object> child(SchoolApiServer server, String phone, String studentId) throws SchoolApiServer.ApiError {
        for (Map<String, Object> student : children(server, phone)) {
            if (studentId.equals(student.get("student_id"))) return student;
        }
        throw new SchoolApiServer.ApiError(404, "No such student.");
    }
}
