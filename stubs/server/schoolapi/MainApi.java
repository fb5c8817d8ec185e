// Part of the school API stand-in: the main screen's endpoints (the parent's children, the school's
// notices, reports to the admin) and the device uploads (app version, push token).
package schoolapi;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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
        server.route("/api/parent/get/notice/get-notices.php", call -> {
            call.parent();
            List<Map<String, Object>> notices = new ArrayList<>(server.table("notices"));
            notices.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("data", notices);
            return answer;
        });
        server.route("/api/parent/post/report/report-to-admin.php", call -> {
            String phone = call.parent();
            String message = call.param("message").trim();
            if (message.isEmpty()) throw new SchoolApiServer.ApiError(400, "Please write a message first.");
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("parent_phone", phone);
            report.put("message", message);
            report.put("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            server.table("reports").add(report);
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("message", "Your message was sent to the admin.");
            return answer;
        });
        server.route("/api/parent/put/device/update-app-version.php", call -> saveDevice(server, call, "app_version", "App version saved."));
        server.route("/api/parent/put/notice/update-fcm-token.php", call -> saveDevice(server, call, "fcm_token", "Token saved."));
    }

    /** The device with this id, which a parent logged in on; else null. */
    public static Map<String, Object> device(SchoolApiServer server, String deviceId) {
        for (Map<String, Object> device : server.table("devices")) {
            if (deviceId.equals(device.get("device_id"))) return device;
        }
        return null;
    }

    /** Records that the parent with this phone logged in on the device. */
    public static void logIn(SchoolApiServer server, String deviceId, String phone) {
        Map<String, Object> device = device(server, deviceId);
        if (device == null) {
            device = new LinkedHashMap<>();
            device.put("device_id", deviceId);
            server.table("devices").add(device);
        }
        device.put("parent_phone", phone);
    }

    private static Object saveDevice(SchoolApiServer server, SchoolApiServer.Call call, String field, String message) throws SchoolApiServer.ApiError {
        String value = call.require(field);
        Map<String, Object> device = device(server, call.require("device_id"));
        if (device == null) throw new SchoolApiServer.ApiError(401, "No parent has logged in on this device.");
        device.put(field, value);
        Map<String, Object> answer = SchoolApiServer.success();
        answer.put("message", message);
        return answer;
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
