// Part of the school API stand-in: the school store (products, orders and their online payment).
// The payment gateway is the Razorpay stand-in: a paid order is told by its signature, an HMAC
// over "razorpay_order_id|razorpay_payment_id" keyed with the store's key secret.
package schoolapi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StoreApi {
    private static final String BASE = "/api/parent/";

    public static void register(SchoolApiServer server) {
        server.route(BASE + "get/inventory/store-products.php", call -> {
            call.parent();
            Map<String, Object> store = store(server);
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("store_open", store.get("open"));
            if (!Boolean.TRUE.equals(store.get("open"))) return answer;
            for (String key : new String[] {"store_name", "online_payment_enabled", "gateway_charge_percent", "gst_percent", "categories"}) {
                answer.put(key, store.get(key));
            }
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> product : server.table("products")) {
                Map<String, Object> row = new LinkedHashMap<>(product);
                row.put("selling_price", rupees(number(product.get("selling_price_paise"))));
                products.add(row);
            }
            answer.put("products", products);
            return answer;
        });
        server.route(BASE + "post/inventory/create-order.php", call -> createOrder(server, call));
        server.route(BASE + "post/inventory/verify-order-payment.php", call -> {
            Map<String, Object> order = order(server, call);
            String paymentId = call.require("razorpay_payment_id");
            String expected = hmac(String.valueOf(store(server).get("razorpay_key_secret")),
                    order.get("razorpay_order_id") + "|" + paymentId);
            if (!call.require("razorpay_order_id").equals(order.get("razorpay_order_id"))
                    || !MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), call.param("razorpay_signature").getBytes(StandardCharsets.UTF_8))) {
                throw new SchoolApiServer.ApiError(400, "The payment could not be verified.");
            }
            order.put("paid_paise", order.get("total_paise"));
            order.put("due_paise", 0L);
            order.put("payment_status", "paid");
            order.put("razorpay_payment_id", paymentId);
            Map<String, Object> answer = status(order);
            answer.put("message", "Payment received for order " + order.get("order_number") + ".");
            return answer;
        });
        server.route(BASE + "post/inventory/order-payment.php", call -> {
            Map<String, Object> order = order(server, call);
            String action = call.require("action");
            Map<String, Object> answer = status(order);
            if (action.equals("check")) {
                answer.put("message", "paid".equals(order.get("payment_status"))
                        ? "Order " + order.get("order_number") + " is paid." : "No payment has been received for this order yet.");
                return answer;
            }
            if (!action.equals("resume")) throw new SchoolApiServer.ApiError(400, "Unknown action.");
            if ("paid".equals(order.get("payment_status"))) {
                answer.put("message", "This order is already paid.");
                return answer;
            }
            if (!"online".equals(order.get("payment_method")) || "cancelled".equals(order.get("order_status"))) {
                throw new SchoolApiServer.ApiError(409, "This order can't be paid online.");
            }
            answer.put("total_paise", order.get("due_paise"));
            answer.put("razorpay_order_id", order.get("razorpay_order_id"));
            answer.put("razorpay_key_id", store(server).get("razorpay_key_id"));
            return answer;
        });
        server.route(BASE + "get/inventory/my-orders.php", call -> {
            String phone = call.parent();
            List<Object> orders = new ArrayList<>();
            for (Map<String, Object> order : server.table("store_orders")) {
                if (!phone.equals(order.get("parent_phone"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(order);
                for (String key : new String[] {"parent_phone", "request_key", "razorpay_order_id", "razorpay_payment_id"}) row.remove(key);
                orders.add(0, row);
            }
            Map<String, Object> answer = SchoolApiServer.success();
            answer.put("orders", orders);
            return answer;
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> store(SchoolApiServer server) {
        return (Map<String, Object>) server.data.get("store");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> createOrder(SchoolApiServer server, SchoolApiServer.Call call) throws SchoolApiServer.ApiError {
        String phone = call.parent();
        String requestKey = call.require("request_key");
        for (Map<String, Object> order : server.table("store_orders")) {
            if (phone.equals(order.get("parent_phone")) && requestKey.equals(order.get("request_key"))) return placed(server, order);
        }
        Map<String, Object> store = store(server);
        if (!Boolean.TRUE.equals(store.get("open"))) throw new SchoolApiServer.ApiError(409, "The store is closed right now.");
        Map<String, Object> student = MainApi.child(server, phone, call.require("student_id"));
        String method = call.require("payment_method");
        boolean online = method.equals("online");
        if (!online && !method.equals("pay_at_school")) throw new SchoolApiServer.ApiError(400, "Unknown payment method.");
        if (online && !Boolean.TRUE.equals(store.get("online_payment_enabled"))) {
            throw new SchoolApiServer.ApiError(409, "Online payment is not available right now.");
        }
        List<?> lines = call.params.get("items") instanceof List ? (List<?>) call.params.get("items") : List.of();
        if (lines.isEmpty()) throw new SchoolApiServer.ApiError(400, "Your cart is empty.");
        if (lines.size() > 30) throw new SchoolApiServer.ApiError(400, "You can order up to 30 different products at once.");
        long subtotal = 0;
        List<Object> items = new ArrayList<>();
        List<Object[]> taken = new ArrayList<>();
        for (Object entry : lines) {
            Map<?, ?> line = (Map<?, ?>) entry;
            Map<String, Object> product = null;
            for (Map<String, Object> p : server.table("products")) {
                if (p.get("id").equals(line.get("product_id"))) product = p;
            }
            if (product == null) throw new SchoolApiServer.ApiError(404, "A product in your cart is no longer sold.");
            long quantity = line.get("quantity") instanceof Long ? (Long) line.get("quantity") : 0;
            if (quantity < 1 || quantity > number(product.get("stock_quantity"))) {
                throw new SchoolApiServer.ApiError(409, "Only " + product.get("stock_quantity") + " of " + product.get("name") + " are in stock.");
            }
            long price = number(product.get("selling_price_paise"));
            subtotal += price * quantity;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("product_name", product.get("name"));
            item.put("quantity", quantity);
            item.put("unit", product.get("unit"));
            item.put("unit_price", rupees(price));
            item.put("line_total", rupees(price * quantity));
            items.add(item);
            taken.add(new Object[] {product, quantity});
        }
        double gatewayPercent = online ? ((Number) store.get("gateway_charge_percent")).doubleValue() : 0;
        double gstPercent = online ? ((Number) store.get("gst_percent")).doubleValue() : 0;
        BigDecimal gateway = BigDecimal.valueOf(subtotal).multiply(BigDecimal.valueOf(gatewayPercent)).movePointLeft(2);
        long gatewayCharge = gateway.setScale(0, RoundingMode.HALF_UP).longValueExact();
        long total = BigDecimal.valueOf(subtotal).add(gateway).add(gateway.multiply(BigDecimal.valueOf(gstPercent)).movePointLeft(2))
                .setScale(0, RoundingMode.HALF_UP).longValueExact();
        if (!(call.params.get("expected_total_paise") instanceof Long) || total != (Long) call.params.get("expected_total_paise")) {
            throw new SchoolApiServer.ApiError(409, "Prices have changed. Please check your cart and order again.");
        }
        for (Object[] take : taken) {
            Map<String, Object> product = (Map<String, Object>) take[0];
            product.put("stock_quantity", number(product.get("stock_quantity")) - (Long) take[1]);
        }
        List<Map<String, Object>> orders = server.table("store_orders");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", (long) orders.size() + 1);
        order.put("order_number", String.format("SO-%06d", orders.size() + 1));
        order.put("student_id", student.get("student_id"));
        order.put("student_name", student.get("name"));
        order.put("class_name", student.get("class_name"));
        order.put("section_name", student.get("section_name"));
        order.put("total_amount", rupees(total));
        order.put("total_paise", total);
        order.put("subtotal_paise", subtotal);
        order.put("gateway_charge_paise", gatewayCharge);
        order.put("gst_paise", total - subtotal - gatewayCharge);
        order.put("gateway_percentage", gatewayPercent);
        order.put("gst_percentage", gstPercent);
        order.put("due_paise", total);
        order.put("paid_paise", 0L);
        order.put("waived_paise", 0L);
        order.put("payment_method", method);
        order.put("payment_status", "pending");
        order.put("order_status", "placed");
        order.put("bill_status", "");
        order.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        order.put("note", call.param("note"));
        order.put("items", items);
        order.put("parent_phone", phone);
        order.put("request_key", requestKey);
        // The gateway order id is made up locally, as order_ followed by 14 hex characters of a
        // random UUID, and no gateway is asked, whereas with Razorpay the order id is the one its
        // Orders API gives back when the order is created there.
        if (online) order.put("razorpay_order_id", "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
        orders.add(order);
        return placed(server, order);
    }

    /** The create-order answer for a placed order. */
    private static Map<String, Object> placed(SchoolApiServer server, Map<String, Object> order) {
        Map<String, Object> answer = SchoolApiServer.success();
        for (String key : new String[] {"order_number", "payment_method", "total_paise", "razorpay_order_id"}) {
            if (order.containsKey(key)) answer.put(key, order.get(key));
        }
        if (order.containsKey("razorpay_order_id")) answer.put("razorpay_key_id", store(server).get("razorpay_key_id"));
        return answer;
    }

    /** The parent's order that order_number names; else a 404. */
    private static Map<String, Object> order(SchoolApiServer server, SchoolApiServer.Call call) throws SchoolApiServer.ApiError {
        String phone = call.parent();
        String number = call.require("order_number");
        for (Map<String, Object> order : server.table("store_orders")) {
            if (phone.equals(order.get("parent_phone")) && number.equals(order.get("order_number"))) return order;
        }
        throw new SchoolApiServer.ApiError(404, "No such order.");
    }

    private static Map<String, Object> status(Map<String, Object> order) {
        Map<String, Object> answer = SchoolApiServer.success();
        answer.put("order_number", order.get("order_number"));
        answer.put("payment_status", order.get("payment_status"));
        return answer;
    }

    private static long number(Object value) {
        return ((Number) value).longValue();
    }

    private static String rupees(long paise) {
        return BigDecimal.valueOf(paise).movePointLeft(2).setScale(2).toPlainString();
    }

    private static String hmac(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
