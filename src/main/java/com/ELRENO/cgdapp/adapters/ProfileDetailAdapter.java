/*
 * Shows one CustomerProfile as seven label/value rows: BP number, meter serial, security deposit,
 * name, mobile, email and address. getView picks the label and getter from the row position
 * through an if/else chain. It reuses recycled rows via a ViewHolder stored in the view tag.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.CustomerProfile;
import com.ELRENO.cgdapp.R;

public class ProfileDetailAdapter extends BaseAdapter {

    private Context context;
    private CustomerProfile profile;

    public ProfileDetailAdapter(Context context, CustomerProfile profile) {
        this.context = context;
        this.profile = profile;
    }

    @Override
    public int getCount() {
        // Must equal the number of branches in getView. Positions 0 to 6 each have one, and any
        // position past 6 would leave a recycled row's old texts in place.
        return 7;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {

        ViewHolder holder;

        // v is null only when there is no row to recycle. In that case the layout is inflated and
        // both text views are cached on its tag, so later calls skip findViewById.
        if(v == null) {

            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            v = inflater.inflate(R.layout.viewprofiledetail_listitem_layout, null);

            holder.keyView = v.findViewById(R.id.txtItemKey);
            holder.valueView = v.findViewById(R.id.txtItemValue);

            v.setTag(holder);

        }
        else
            holder = (ViewHolder) v.getTag();

        // Each branch sets both label and value, so a recycled row never mixes texts from its
        // previous position.
        if(position == 0) {
            holder.keyView.setText("BP NO:");
            holder.valueView.setText(profile.getBpNumber());
        } else if (position == 1) {
            holder.keyView.setText("Meter Serial No:");
            holder.valueView.setText(profile.getMeterSerialNo());
        } else if (position == 2) {
            holder.keyView.setText("Security Deposit:");
            holder.valueView.setText(profile.getSecurityDeposit());
        } else if (position == 3) {
            holder.keyView.setText("Customer:");
            holder.valueView.setText(profile.getName());
        } else if (position == 4) {
            holder.keyView.setText("Mobile No:");
            holder.valueView.setText(profile.getMobileNumber());
        } else if (position == 5) {
            holder.keyView.setText("Email Id:");
            holder.valueView.setText(profile.getEmail());
        } else if (position == 6) {
            holder.keyView.setText("Address:");
            holder.valueView.setText(profile.getAddress());
        }

        return v;

    }

    private class ViewHolder {

        private TextView keyView;
        private TextView valueView;

    }

}
