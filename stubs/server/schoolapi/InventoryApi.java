// Part of the school API stand-in: a student's inventory history (the school's bills, returns and
// gifts of the data file's inventory_entries), paged and summed, and one entry's details.
package schoolapi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InventoryApi {
    private static final int PAGE_SIZE = 10;

    public static void register(SchoolApiServer server) {
        server.route("/api/parent/get/inventory/get-student-inventory.php", call -> {
            String studentId = call.require("student_id");
            MainApi.child(server, call.parent(), studentId);
            List<Map<String, Object>> rows = rows(server, studentId);
            Map<String, Object> data;
            switch (call.require("action")) {
                case "history":
                    data = history(rows, call.param("page"), call.param("due").equals("1"));
                    break;
                case "details":
                    data = null;
                    for (Map<String, Object> row : rows) {
                        if (String.valueOf(row.get("id")).equals(call.param("entry_id"))) data = row;
                    }
                    if (data == null) throw new SchoolApiServer.ApiError(404, "Entry not found.");
                    break;
                default:
                    throw new SchoolApiServer.ApiError(400, "Unknown action.");
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("data", data);
            return answer;
        });
    }

    /** One page of rows, newest first, and the summary of all of them. */
    private static Map<String, Object> history(List<Map<String, Object>> rows, String pageParam, boolean onlyDue) {
        long purchases = 0, paid = 0, refunded = 0, due = 0;
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (row.get("kind").equals("purchase")) {
                purchases += (Long) row.get("total_paise");
                paid += (Long) row.get("net_paid_paise") + (Long) row.get("refund_paise");
            }
            if (row.get("kind").equals("return")) refunded += (Long) row.get("refund_paise");
            due += (Long) row.get("due_paise");
            if (!onlyDue || (Long) row.get("due_paise") > 0) {
                Map<String, Object> shownRow = new LinkedHashMap<>(row);
                shownRow.remove("items");
                shown.add(shownRow);
            }
        }
        shown.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("created_at"))
                .thenComparing(r -> (Long) r.get("id")).reversed());
        int pages = Math.max(1, (shown.size() + PAGE_SIZE - 1) / PAGE_SIZE), page;
        try {
            page = Math.min(Math.max(Integer.parseInt(pageParam), 1), pages);
        } catch (NumberFormatException e) {
            page = 1;
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("purchases_paise", purchases);
        summary.put("paid_paise", paid);
        summary.put("refunded_paise", refunded);
        summary.put("due_paise", due);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currency", "₹");
        data.put("page", page);
        data.put("pages", pages);
        data.put("rows", shown.subList((page - 1) * PAGE_SIZE, Math.min(page * PAGE_SIZE, shown.size())));
        data.put("summary", summary);
        return data;
    }

    /**
     * The student's entries with their amounts: a line is quantity × price; a purchase owes its
     * total less what was paid, and a return naming it (bill_id) marks it returned and takes the
     * return's refund off what stays paid; a return's total is negative; a gift owes nothing.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(SchoolApiServer server, String studentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> entry : server.table("inventory_entries")) {
            if (!studentId.equals(entry.get("student_id"))) continue;
            String kind = (String) entry.get("kind");
            long total = 0, paid = (Long) entry.getOrDefault("paid_paise", 0L), refund = 0;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> line : (List<Map<String, Object>>) entry.get("items")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", line.get("name"));
                item.put("quantity", line.get("quantity"));
                item.put("amount_paise", (Long) line.get("quantity") * (Long) line.get("price_paise"));
                total += (Long) item.get("amount_paise");
                items.add(item);
            }
            String status = kind.equals("return") ? "refunded" : kind.equals("gift") ? "gift" : total > paid ? "due" : "paid";
            if (kind.equals("return")) refund = (Long) entry.get("refund_paise");
            for (Map<String, Object> other : server.table("inventory_entries")) {
                if (kind.equals("purchase") && entry.get("id").equals(other.get("bill_id"))) {
                    status = "returned";
                    refund += (Long) other.get("refund_paise");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", entry.get("id"));
            row.put("created_at", entry.get("created_at"));
            row.put("kind", kind);
            row.put("status", status);
            row.put("total_paise", kind.equals("return") ? -total : total);
            row.put("refund_paise", refund);
            row.put("due_paise", kind.equals("purchase") ? Math.max(0, total - paid) : 0L);
            row.put("net_paid_paise", kind.equals("purchase") ? paid - refund : 0L);
            row.put("items", items);
            rows.add(row);
        }
        return rows;
    }
}
