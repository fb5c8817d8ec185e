/*
 * Every field except kind is public and starts as null; the fees overview sets what a page needs
 * and then passes the builder to PageItem.
 */
package unnamed;

/**
 * The fields of one fee page (PageItem) as the fees overview fills them. kind is the page's sort:
 * 1/2 monthly unpaid/paid, 3/4 admission unpaid/paid, 5/6 additional unpaid/paid, 7 a payment.
 */
public final class PageItemBuilder {
    /**
     * Fixed at creation, so a page's sort cannot change while its fields are filled.
     */
    public final int kind;
    public String title;
    public String actualAmount;
    public String amount;
    public String discountAmount;
    public String paidAmount;
    public String className;
    public String status;
    public String paymentMethod;
    public String remark;
    public String dateLabel;
    public String date;
    public String feeId;
    public String studentId;
    public String websiteUrl;
    public String feeType;
    public String studentInfo;

    public PageItemBuilder(int kind) {
        this.kind = kind;
    }
}
