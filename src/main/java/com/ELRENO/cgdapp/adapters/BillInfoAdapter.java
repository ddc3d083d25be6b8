/*
 * Presents the fields of one Bill as a fixed list of twelve label/value rows for a ListView-style
 * widget. getCount fixes the row count. getView maps each row position to one label and one Bill
 * getter, and reuses recycled row views through a ViewHolder stored in the view's tag. Rows are
 * striped by the parity of their position.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.Bill;
import com.ELRENO.cgdapp.R;

public class BillInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * The single bill whose getters fill the value column; each getView call reads it again by
     * position.
     */
    private Bill bill;

    public BillInfoAdapter(Context context, Bill bill) {
        this.context = context;
        this.bill = bill;
    }

    @Override
    public int getCount() {
        // Fixed at twelve to match switch cases 0 to 11 in getView. A larger count would yield
        // rows whose recycled texts are never overwritten, and a smaller one would hide the last
        // fields.
        return 12;
    }

    @Override
    public Object getItem(int i) {
        // No item objects are exposed; rows are built directly from the bill by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A null view means no row is available to recycle, so the layout is inflated once and its
        // three child lookups are cached in a ViewHolder attached as the tag. Recycled rows skip
        // findViewById by reading that tag back.
        if(view == null) {

            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.user_info_list_item_layout, null);

            holder.keyView = view.findViewById(R.id.feasibilityKey);
            holder.valueView = view.findViewById(R.id.feasibilityValue);
            holder.rowLayout = view.findViewById(R.id.linearLayoutFeasibility);

            view.setTag(holder);

        }
        else
            holder = (ViewHolder) view.getTag();

        // Both branches set a color because a recycled row keeps whatever background it last had.
        // For example, position 4 gets the light gray, and position 5 is reset to transparent even
        // if its view last showed an even row.
        if(position % 2 == 0)
            holder.rowLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
        else
            holder.rowLayout.setBackgroundColor(Color.TRANSPARENT);

        switch (position) {
            case 0:
                holder.keyView.setText("INVOICE NO");
                holder.valueView.setText(bill.getInvoiceNo());
                break;
            case 1:
                holder.keyView.setText("AMOUNT");
                holder.valueView.setText(bill.getAmount());
                break;
            case 2:
                holder.keyView.setText("VALID TO");
                holder.valueView.setText(bill.getValidTo());
                break;
            case 3:
                holder.keyView.setText("VALID FROM");
                holder.valueView.setText(bill.getValidFrom());
                break;
            case 4:
                holder.keyView.setText("CONSUMPTION");
                holder.valueView.setText(bill.getConsumptionDetail());
                break;
            case 5:
                holder.keyView.setText("BILL DATE");
                holder.valueView.setText(bill.getBillDate());
                break;
            case 6:
                holder.keyView.setText("DUE DATE");
                holder.valueView.setText(bill.getDueDate());
                break;
            case 7:
                holder.keyView.setText("DUE AMOUNT");
                holder.valueView.setText(bill.getDueAmount());
                break;
            case 8:
                holder.keyView.setText("PREVIOUS METER READING");
                holder.valueView.setText(bill.getPrevMeterReading());
                break;
            case 9:
                holder.keyView.setText("CURRENT METER READING");
                holder.valueView.setText(bill.getCurrMeterReading());
                break;
            case 10:
                holder.keyView.setText("METER SERIAL NO");
                holder.valueView.setText(bill.getMeterSerialNo());
                break;
            case 11:
                holder.keyView.setText("PAYMENT STATUS");
                holder.valueView.setText(bill.getPaymentStatus());
                break;
        }

        return view;

    }

    private class ViewHolder {

        TextView keyView;
        TextView valueView;
        LinearLayout rowLayout;

    }

}
