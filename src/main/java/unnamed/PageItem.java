/*
 * The constructor copies every builder field into args once, so later changes to the builder do
 * not reach the page. The Bundle keys match the builder's field names.
 */
package unnamed;

import android.os.Bundle;

/**
 * One fee page of the fees overview, as the page fragment's arguments (so a page can be made again
 * after its state was saved).
 */
public final class PageItem {
    /**
     * Strings that were never set on the builder are stored as null under their keys.
     */
    public final Bundle args = new Bundle();

    public PageItem(PageItemBuilder builder) {
        args.putInt("kind", builder.kind);
        args.putString("title", builder.title);
        args.putString("actualAmount", builder.actualAmount);
        args.putString("amount", builder.amount);
        args.putString("discountAmount", builder.discountAmount);
        args.putString("paidAmount", builder.paidAmount);
        args.putString("className", builder.className);
        args.putString("status", builder.status);
        args.putString("paymentMethod", builder.paymentMethod);
        args.putString("remark", builder.remark);
        args.putString("dateLabel", builder.dateLabel);
        args.putString("date", builder.date);
        args.putString("feeId", builder.feeId);
        args.putString("studentId", builder.studentId);
        args.putString("websiteUrl", builder.websiteUrl);
        args.putString("feeType", builder.feeType);
        args.putString("studentInfo", builder.studentInfo);
    }
}
