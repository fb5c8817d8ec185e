// Part of the school API stand-in: a child's fees (due = amount - discount - paid), their payments,
// wallet transactions, and paying a fee online, where a paid result's Razorpay signature is checked
// with the key secret that belongs to the key id handed out.
package schoolapi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class FeesApi {
    private static final String LISTS = "/api/parent/get/fees-x-payments/";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(SchoolApiServer server) {
        server.route(LISTS + "get-fees-x-payments-data.php", call -> {
            String id = student(server, call);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String type : new String[] {"monthly", "admission"}) {
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("unpaid_fees", Map.of("data", fees(server, id, type, true)));
                section.put("paid_fees", Map.of("data", fees(server, id, type, false)));
                section.put("payments_history", Map.of("data", history(server, id, type)));
                data.put(type + "_fees", section);
            }
            data.put("additional_fees", Map.of("unpaid_fees", additional(server, id, "unpaid"),
                    "paid_fees", additional(server, id, "paid")));
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("totals", Map.of("grand_total_unpaid_amount", totalDue(server, id)));
            answer.put("data", data);
            return answer;
        });
        server.route(LISTS + "get-unpaid-monthly-x-admission-fees-data.php",
                call -> results(fees(server, student(server, call), type(call), true)));
        server.route(LISTS + "get-paid-monthly-x-admission-fees-data.php",
                call -> results(fees(server, student(server, call), type(call), false)));
        server.route(LISTS + "get-payment-history.php", call -> results(history(server, student(server, call), type(call))));
        server.route(LISTS + "get-additional-fees-data.php", call -> results(additional(server, student(server, call), call.require("type"))));
        server.route(LISTS + "get-wallet-transaction-history-data.php", call -> results(wallet(server, student(server, call))));
        server.route("/api/parent/post/fees-x-payments/fee-payment.php", call -> pay(server, call));
    }

    /** What the student still owes: the monthly and admission fees' dues and the unpaid additional fees. */
    public static String totalDue(SchoolApiServer server, String studentId) {
        long due = 0;
        for (Map<String, Object> fee : server.table("fees")) {
            if (studentId.equals(fee.get("student_id"))) due += due(server, fee);
        }
        for (Map<String, Object> fee : server.table("additional_fees")) {
            if (studentId.equals(fee.get("student_id")) && "unpaid".equals(fee.get("additional_fee_status"))) due += paise(fee.get("amount"));
        }
        return rupees(due);
    }

    private static String student(SchoolApiServer server, SchoolApiServer.Call call) throws SchoolApiServer.ApiError {
        return (String) MainApi.child(server, call.parent(), call.require("student_id")).get("student_id");
    }

    private static String type(SchoolApiServer.Call call) throws SchoolApiServer.ApiError {
        String type = call.require("type");
        if (!type.equals("monthly") && !type.equals("admission")) throw new SchoolApiServer.ApiError(400, "Unknown type of fees.");
        return type;
    }

    private static Map<String, Object> results(List<Object> rows) {
        Map<String, Object> answer = SchoolApiServer.success();
        answer.put("data", Map.of("results", rows));
        return answer;
    }

    /** The student's monthly or admission fees that are still due (unpaid) or paid in full, newest first. */
    private static List<Object> fees(SchoolApiServer server, String studentId, String type, boolean unpaid) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> fee : server.table("fees")) {
            if (!studentId.equals(fee.get("student_id")) || !type.equals(fee.get("type")) || (due(server, fee) > 0) != unpaid) continue;
            Map<String, Object> row = new LinkedHashMap<>(fee);
            row.remove("student_id");
            row.remove("type");
            String label = label(fee);
            long paid = 0;
            List<Object> partial = new ArrayList<>();
            for (Map<String, Object> payment : payments(server, fee)) {
                paid += paise(payment.get("amount"));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("partial_paid_amount", payment.get("amount"));
                entry.put("method", payment.get("method"));
                entry.put("remark", payment.get("remark"));
                entry.put("created_at", payment.get("created_at"));
                entry.put(label, fee.get(label));
                partial.add(entry);
                row.putIfAbsent("created_at", payment.get("created_at"));
            }
            row.put("total_paid_amount", rupees(paid));
            row.put("unpaid_amount", rupees(due(server, fee)));
            row.put("partial_payments", partial);
            rows.add(row);
        }
        return rows;
    }

    /** Every payment towards the student's monthly or admission fees, newest first. */
    private static List<Object> history(SchoolApiServer server, String studentId, String type) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> payment : server.table("fee_payments")) {
            Map<String, Object> fee = fee(server, (String) payment.get("fee_id"));
            if (!studentId.equals(fee.get("student_id")) || !type.equals(fee.get("type"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", payment.get("id"));
            row.put(label(fee), fee.get(label(fee)));
            if (fee.containsKey("class_name")) row.put("class_name", fee.get("class_name"));
            row.put("payment_amount", payment.get("amount"));
            row.put("method", payment.get("method"));
            row.put("payment_date", String.valueOf(payment.get("created_at")).substring(0, 10));
            row.put("remark", payment.get("remark"));
            rows.add(row);
        }
        return rows;
    }

    private static List<Object> additional(SchoolApiServer server, String studentId, String status) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> fee : server.table("additional_fees")) {
            if (!studentId.equals(fee.get("student_id")) || !status.equals(fee.get("additional_fee_status"))) continue;
            Map<String, Object> row = new LinkedHashMap<>(fee);
            row.remove("student_id");
            rows.add(row);
        }
        return rows;
    }

    /** The student's wallet credits and debits, newest first. */
    private static List<Object> wallet(SchoolApiServer server, String studentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> transaction : server.table("wallet_transactions")) {
            if (!studentId.equals(transaction.get("student_id"))) continue;
            Map<String, Object> row = new LinkedHashMap<>(transaction);
            row.remove("student_id");
            rows.add(row);
        }
        rows.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
        return new ArrayList<>(rows);
    }

    private static String label(Map<String, Object> fee) {
        return "monthly".equals(fee.get("type")) ? "month_year" : "academic_year";
    }

    private static Map<String, Object> fee(SchoolApiServer server, String id) {
        for (Map<String, Object> fee : server.table("fees")) {
            if (id.equals(fee.get("id"))) return fee;
        }
        throw new IllegalStateException("payment of unknown fee " + id);
    }

    private static List<Map<String, Object>> payments(SchoolApiServer server, Map<String, Object> fee) {
        List<Map<String, Object>> payments = new ArrayList<>();
        for (Map<String, Object> payment : server.table("fee_payments")) {
            if (fee.get("id").equals(payment.get("fee_id"))) payments.add(payment);
        }
        return payments;
    }

    /** The fee's amount less its discount and what was paid, in paise. */
    private static long due(SchoolApiServer server, Map<String, Object> fee) {
        long due = paise(fee.get("actual_amount")) - paise(fee.get("discount_amount"));
        for (Map<String, Object> payment : payments(server, fee)) due -= paise(payment.get("amount"));
        return due;
    }

    private static long paise(Object rupees) {
        // a fee with no discount may hold null
        if (rupees == null) return 0;
        return Math.round(Double.parseDouble(String.valueOf(rupees)) * 100);
    }

    private static String rupees(long paise) {
        return String.format(Locale.ROOT, "%d.%02d", paise / 100, paise % 100);
    }

    /** fee-payment.php: quote, create (an order to pay through Razorpay), verify (a paid order) and check. */
    @SuppressWarnings("unchecked")
    private static Object pay(SchoolApiServer server, SchoolApiServer.Call call) throws SchoolApiServer.ApiError {
        Map<String, Object> student = MainApi.child(server, call.parent(), call.require("student_id"));
        String type = call.require("type").replace("-fee", "");
        Map<String, Object> fee = null;
        for (Map<String, Object> each : server.table("fees")) {
            if (each.get("id").equals(call.require("fee_id")) && each.get("student_id").equals(student.get("student_id"))
                    && each.get("type").equals(type)) fee = each;
        }
        if (fee == null) throw new SchoolApiServer.ApiError(404, "No such fee.");
        // the order named in the request, else the fee's order that is still open
        String orderId = call.param("razorpay_order_id");
        Map<String, Object> order = null;
        for (Map<String, Object> each : server.table("fee_orders")) {
            if (each.get("fee_id").equals(fee.get("id")) && (orderId.isEmpty() ? "pending".equals(each.get("status")) : orderId.equals(each.get("id")))) order = each;
        }
        Map<String, Object> gateway = (Map<String, Object>) server.data.get("razorpay");
        long feePaise = due(server, fee);
        long gatewayPaise = Math.round(feePaise * Double.parseDouble((String) gateway.get("gateway_percentage")) / 100);
        long gstPaise = Math.round(gatewayPaise * Double.parseDouble((String) gateway.get("gst_percentage")) / 100);
        Map<String, Object> answer = SchoolApiServer.success();
        answer.put("student_name", student.get("name"));
        answer.put("description", ("monthly".equals(type) ? "Monthly fee, " : "Admission fee, ") + fee.get(label(fee)));
        switch (call.require("action")) {
            case "quote":
                if (feePaise <= 0) throw new SchoolApiServer.ApiError(409, "This fee is already paid.");
                answer.put("fee_paise", feePaise);
                answer.put("gateway_percentage", gateway.get("gateway_percentage"));
                answer.put("gateway_charge_paise", gatewayPaise);
                answer.put("gst_percentage", gateway.get("gst_percentage"));
                answer.put("gst_paise", gstPaise);
                answer.put("total_paise", feePaise + gatewayPaise + gstPaise);
                answer.put("razorpay_order_id", order == null ? "" : order.get("id"));
                return answer;
            case "create":
                if (feePaise <= 0) return status("paid", "");
                if (order == null) {
                    order = new LinkedHashMap<>();
                    // Razorpay issues order ids through its Orders API, but this stub makes its
                    // own "order_" id from a random number in base 36 and never contacts Razorpay,
                    // so Razorpay's own checkout would not know the order.
                    order.put("id", "order_" + Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36));
                    order.put("fee_id", fee.get("id"));
                    order.put("status", "pending");
                    order.put("payment_id", "");
                    server.table("fee_orders").add(order);
                }
                order.put("fee_paise", feePaise);
                answer.put("payment_status", "pending");
                answer.put("razorpay_order_id", order.get("id"));
                answer.put("razorpay_key_id", gateway.get("key_id"));
                answer.put("school_name", gateway.get("school_name"));
                answer.put("total_paise", feePaise + gatewayPaise + gstPaise);
                return answer;
            case "verify":
            case "check":
                if (order == null) throw new SchoolApiServer.ApiError(404, "No such order.");
                if (call.param("action").equals("verify") && "pending".equals(order.get("status"))) {
                    String paymentId = call.require("razorpay_payment_id");
                    boolean signed = MessageDigest.isEqual(hmac((String) gateway.get("key_secret"), order.get("id") + "|" + paymentId),
                            call.param("razorpay_signature").getBytes(StandardCharsets.UTF_8));
                    order.put("status", signed ? "paid" : "failed");
                    if (signed) {
                        order.put("payment_id", paymentId);
                        long next = 1;
                        for (Map<String, Object> each : server.table("fee_payments")) next = Math.max(next, Long.parseLong((String) each.get("id")) + 1);
                        Map<String, Object> payment = new LinkedHashMap<>();
                        payment.put("id", String.valueOf(next));
                        payment.put("fee_id", fee.get("id"));
                        payment.put("amount", rupees((Long) order.get("fee_paise")));
                        payment.put("method", "online");
                        payment.put("remark", "Razorpay " + paymentId);
                        payment.put("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                        server.table("fee_payments").add(0, payment);
                    }
                }
                return status((String) order.get("status"), (String) order.get("payment_id"));
            default:
                throw new SchoolApiServer.ApiError(400, "Unknown action.");
        }
    }

    private static Map<String, Object> status(String status, String paymentId) {
        Map<String, Object> answer = SchoolApiServer.success();
        answer.put("payment_status", status);
        answer.put("razorpay_payment_id", paymentId);
        answer.put("message", "paid".equals(status) ? "The fee is paid."
                : "failed".equals(status) ? "The payment could not be verified. You can try again."
                : "The payment was not completed. You can try again.");
        answer.put("can_retry", !"paid".equals(status));
        return answer;
    }

    /** Hex HMAC-SHA256 of message keyed with secret, as Razorpay signs a paid order. */
    private static byte[] hmac(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
