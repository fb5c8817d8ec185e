/*
 * A plain serializable record, so order lines can be put into a Bundle or Intent.
 */
package unnamed;

import java.io.Serializable;

/**
 * One line of a store order as my-orders.php lists it; the amounts are the server's rupee texts.
 */
public final class OrderItem implements Serializable {
    public String productName;
    public int quantity;
    public String unit;
    public String unitPrice;
    public String lineTotal;
}
