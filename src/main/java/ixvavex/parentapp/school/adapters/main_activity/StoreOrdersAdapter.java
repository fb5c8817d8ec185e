/*
 * Binds a list of PaymentOrder records to item_store_order rows showing number, status, date,
 * student, item lines, total and amount due. setOrders swaps in the whole list and redraws every
 * row. onBindViewHolder builds each row's text and decides whether the two payment buttons appear.
 * Their clicks go to the listener with true for pay and false for check. Amounts in paise are
 * formatted by StoreFragment.formatPaise.
 */
package ixvavex.parentapp.school.adapters.main_activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.OrderItem;
import unnamed.PaymentOrder;

/**
 * The parent's store orders (the My Orders dialog). An online order that still has money due
 * offers "Pay now" (resume the payment) and "Check payment"; both go to the PaymentActionListener.
 */
public class StoreOrdersAdapter extends RecyclerView.Adapter<StoreOrdersAdapter.OrderHolder> {
    public final Context context;
    public final PaymentActionListener listener;
    /**
     * Starts empty, so getItemCount is 0 before setOrders. setOrders keeps the caller's list as it
     * is, so changing that list later without calling setOrders again leaves the rows out of step.
     */
    public ArrayList<PaymentOrder> orders = new ArrayList<>();

    public StoreOrdersAdapter(Context context, PaymentActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void setOrders(ArrayList<PaymentOrder> orders) {
        this.orders = orders;
        // Rebinds every row, because the new list may differ anywhere.
        notifyDataSetChanged();
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        PaymentOrder order = orders.get(position);
        holder.orderNumber.setText("Order " + order.orderNumber);
        // label turns a status such as "not_paid" into "Not paid"; both statuses must be non-null.
        holder.status.setText(label(order.orderStatus) + " · Payment " + label(order.paymentStatus));
        holder.date.setText(AppUtils.formatDate(order.createdAt));
        // An empty section drops the dash: class "5" with section "A" gives "5 - A", and with ""
        // it gives just "5".
        String className = order.sectionName.isEmpty() ? order.className : order.className + " - " + order.sectionName;
        holder.student.setText(order.studentName + " (" + className + ")");
        StringBuilder lines = new StringBuilder();
        // Each element is cast to OrderItem, so items must hold only OrderItem objects. Lines are
        // joined by newlines with none before the first; each line is product, "×", quantity,
        // unit, then "₹" and the line total.
        for (Object entry : order.items) {
            OrderItem item = (OrderItem) entry;
            if (lines.length() > 0) lines.append('\n');
            lines.append(item.productName).append(" × ").append(item.quantity).append(' ').append(item.unit)
                    .append("  ₹").append(item.lineTotal);
        }
        holder.items.setText(lines);
        holder.total.setText("Total " + StoreFragment.formatPaise(order.totalPaise)
                + ("online".equals(order.paymentMethod) ? " · Online payment" : " · Pay at school"));
        // A positive due amount is shown as due; zero or less shows the paid amount instead.
        holder.due.setText(order.duePaise > 0 ? "Due " + StoreFragment.formatPaise(order.duePaise)
                : "Paid " + StoreFragment.formatPaise(order.paidPaise));
        // Only online orders with money still due, a payment status other than "paid" and an order
        // status other than "cancelled" get the buttons. Pay-at-school orders never show them.
        boolean payable = "online".equals(order.paymentMethod) && order.duePaise > 0
                && !"paid".equals(order.paymentStatus) && !"cancelled".equals(order.orderStatus);
        holder.payButton.setVisibility(payable ? View.VISIBLE : View.GONE);
        holder.checkButton.setVisibility(payable ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind because holders are recycled, and each click must carry
        // the order bound now rather than an earlier one.
        holder.payButton.setOnClickListener(v -> listener.onPaymentAction(order, true));
        holder.checkButton.setOnClickListener(v -> listener.onPaymentAction(order, false));
    }

    /**
     * Replaces underscores with spaces and upper-cases the first character; an empty value stays
     * empty.
     */
    private static String label(String value) {
        String text = value.replace('_', ' ');
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * One order row (item_store_order).
     */
    public static final class OrderHolder extends RecyclerView.ViewHolder {
        public final TextView orderNumber;
        public final TextView status;
        public final TextView date;
        public final TextView student;
        public final TextView items;
        public final TextView total;
        public final TextView due;
        public final View payButton;
        public final View checkButton;

        /**
         * Looks up the row's views once per holder, so binding only has to set their contents.
         */
        public OrderHolder(View itemView) {
            super(itemView);
            orderNumber = itemView.findViewById(R.id.txtOrderNumber);
            status = itemView.findViewById(R.id.txtOrderStatus);
            date = itemView.findViewById(R.id.txtOrderDate);
            student = itemView.findViewById(R.id.txtOrderStudent);
            items = itemView.findViewById(R.id.txtOrderItems);
            total = itemView.findViewById(R.id.txtOrderTotal);
            due = itemView.findViewById(R.id.txtOrderDue);
            payButton = itemView.findViewById(R.id.btnPayOrder);
            checkButton = itemView.findViewById(R.id.btnCheckPayment);
        }
    }

    /**
     * Receives an order together with the retryPayment flag passed for that payment action.
     */
    public interface PaymentActionListener {
        void onPaymentAction(PaymentOrder order, boolean retryPayment);
    }
}
