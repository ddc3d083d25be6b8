/*
 * Lists past bills, one row per Bill in the supplied list, showing amount, validity period and
 * payment status. getCount reads the list size and getView indexes the same list by position, so
 * the list must not change size between the two without the adapter being notified. Row views are
 * recycled through a ViewHolder kept in the view tag.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.Bill;
import com.ELRENO.cgdapp.R;

import java.util.List;

public class PastBillsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference as passed in; a null list makes getCount throw.
     */
    private List<Bill> bills;

    public PastBillsAdapter(Context context, List<Bill> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public int getCount() { return bills.size(); }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The holder caches the five text views so a recycled row is refilled without repeating
        // findViewById.
        ViewHolder holder;

        if(view == null) {

            holder = new ViewHolder ();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate (R.layout.viewpastbills_listitem_layout, null);

            holder.amountView = view.findViewById(R.id.txtBillAmount);
            holder.toDateView = view.findViewById(R.id.txtToDate);
            holder.fromDateView = view.findViewById(R.id.txtFromDate);
            holder.statusView = view.findViewById(R.id.txtPaymentStatus);
            holder.detailsView = view.findViewById(R.id.txtUserDetailsView);

            view.setTag(holder);

        }
        else
            holder =(ViewHolder) view.getTag();

        holder.amountView.setText(bills.get(position).getAmount());
        holder.toDateView.setText(bills.get(position).getValidTo());
        holder.fromDateView.setText(bills.get(position).getValidFrom());
        holder.statusView.setText(bills.get(position).getPaymentStatus());
        // Made invisible rather than gone, so the details field still takes up its space and the
        // other fields keep their positions.
        holder.detailsView.setVisibility(View.INVISIBLE);

        return view;

    }

    private class ViewHolder {

        private TextView amountView;
        private TextView toDateView;
        private TextView fromDateView;
        private TextView statusView;
        private TextView detailsView;

    }

}
