/*
 * Row holder for the partial payments list: the constructor looks up the five text views once, so
 * each bind only sets their text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;

/**
 * Holds one partial payment (item_partial_payments): its label, amount, method, remark and date.
 */
public final class PaymentViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView amountText;
    public final TextView methodText;
    public final TextView remarkText;
    public final TextView dateText;

    public PaymentViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the inflated layout, which would
        // surface only when that text is set.
        titleText = itemView.findViewById(R.id.paymentTitle);
        amountText = itemView.findViewById(R.id.paymentAmount);
        methodText = itemView.findViewById(R.id.paymentMethod);
        remarkText = itemView.findViewById(R.id.paymentRemark);
        dateText = itemView.findViewById(R.id.paymentDate);
    }
}
