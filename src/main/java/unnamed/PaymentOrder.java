/*
 * Builds a serializable payment order from a JSON object, reading each field with opt calls so
 * missing keys take defaults instead of throwing. Money is held as long paise counts plus a
 * display string, and percentages as doubles. Some amounts default from the total, so the order of
 * reads matters. Item entries become OrderItem objects in items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentOrder implements Serializable {
    /**
     * Read before subtotal, due and paid because their defaults derive from it.
     */
    public long totalPaise;
    public String orderNumber;
    public String studentName;
    public String className;
    public String sectionName;
    public String totalAmount;

    public long subtotalPaise;
    public long gatewayChargePaise;
    public long gstPaise;
    public double gatewayPercentage;
    public double gstPercentage;
    public long duePaise;
    public long paidPaise;
    public long waivedPaise;

    public String paymentMethod;
    public String paymentStatus;
    public String orderStatus;
    public String billStatus;
    public String createdAt;
    public String note;
    /**
     * Holds OrderItem entries; fromJson sets a fresh list even when the JSON has no items.
     */
    public ArrayList items;

    public static PaymentOrder fromJson(JSONObject json) {
        PaymentOrder paymentOrder = new PaymentOrder();
        paymentOrder.items = new ArrayList();
        json.optInt("id", 0);
        paymentOrder.orderNumber = json.optString("order_number", "");
        json.optString("student_id", "");
        paymentOrder.studentName = json.optString("student_name", "");
        paymentOrder.className = json.optString("class_name", "");
        paymentOrder.sectionName = json.optString("section_name", "");
        paymentOrder.totalAmount = json.optString("total_amount", "0.00");
        paymentOrder.totalPaise = json.optLong("total_paise", 0L);
        // Without subtotal_paise the subtotal equals the total.
        paymentOrder.subtotalPaise = json.optLong("subtotal_paise", paymentOrder.totalPaise);
        paymentOrder.gatewayChargePaise = json.optLong("gateway_charge_paise", 0L);
        paymentOrder.gstPaise = json.optLong("gst_paise", 0L);
        paymentOrder.gatewayPercentage = json.optDouble("gateway_percentage", 0.0);
        paymentOrder.gstPercentage = json.optDouble("gst_percentage", 0.0);
        // Without due_paise the whole total counts as due.
        paymentOrder.duePaise = json.optLong("due_paise", paymentOrder.totalPaise);
        // Without paid_paise, paid is total minus due floored at zero: total 50000 and due 20000
        // give 30000. If both paid and due are missing, due equals total and paid is 0.
        paymentOrder.paidPaise = json.optLong("paid_paise", Math.max(0L, paymentOrder.totalPaise - paymentOrder.duePaise));
        paymentOrder.waivedPaise = json.optLong("waived_paise", 0L);
        // Missing status fields fall back to pay_at_school, pending and placed.
        paymentOrder.paymentMethod = json.optString("payment_method", "pay_at_school");
        paymentOrder.paymentStatus = json.optString("payment_status", "pending");
        paymentOrder.orderStatus = json.optString("order_status", "placed");
        paymentOrder.billStatus = json.optString("bill_status", "");
        paymentOrder.createdAt = json.optString("created_at", "");
        paymentOrder.note = json.optString("note", "");
        // An absent or non-array items value leaves the list empty, and entries that aren't
        // objects are skipped.
        JSONArray itemsArray = json.optJSONArray("items");
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemJson = itemsArray.optJSONObject(i);
                if (itemJson != null) {
                    OrderItem item = new OrderItem();
                    item.productName = itemJson.optString("product_name", "");
                    // Missing item fields default to quantity 1, unit "piece" and prices "0.00".
                    item.quantity = itemJson.optInt("quantity", 1);
                    item.unit = itemJson.optString("unit", "piece");
                    item.unitPrice = itemJson.optString("unit_price", "0.00");
                    item.lineTotal = itemJson.optString("line_total", "0.00");
                    paymentOrder.items.add(item);
                }
            }
        }
        return paymentOrder;
    }
}
