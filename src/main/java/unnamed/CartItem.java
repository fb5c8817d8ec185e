/*
 * Plain product record filled by fromJson; cartQuantity is never read from JSON and starts at
 * zero.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A store product as listed by store-products.php and as kept in the cart; cartQuantity is how
 * many the parent has chosen. Prices are whole paise.
 */
public final class CartItem {
    public int id;
    public String name;
    public String sku;
    public String category;
    public String unit;
    public long sellingPricePaise;
    public String sellingPrice;
    public int stockQuantity;
    public int cartQuantity;

    /**
     * Reads one product row; a row without an id throws.
     */
    public static CartItem fromJson(JSONObject json) throws Exception {
        CartItem item = new CartItem();
        // id is the only required field and every other field falls back to a default: a row
        // without unit reads as piece, and one without stock_quantity reads as 0.
        item.id = json.getInt("id");
        item.name = json.optString("name", "");
        item.sku = json.optString("sku", "");
        item.category = json.optString("category", "");
        item.unit = json.optString("unit", "piece");
        // The price is kept both as whole paise, a long, and as the server's selling_price string.
        item.sellingPricePaise = json.optLong("selling_price_paise", 0L);
        item.sellingPrice = json.optString("selling_price", "0.00");
        item.stockQuantity = json.optInt("stock_quantity", 0);
        return item;
    }
}
