/*
 * Lists CNG stations by name, each row with a marker tinted in the primary colour. Tapping the
 * marker opens the Google Maps app with the station's latitude and longitude as the destination.
 * Rows are recycled through a holder in the view tag, and every bind installs a new click listener
 * so the tap always targets the station currently shown in that row.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.CngStation;
import com.ELRENO.cgdapp.R;

import java.util.List;

public class CngStationAdapter extends BaseAdapter {

    private Context context;
    private List<CngStation> stations;

    public CngStationAdapter(Context context, List<CngStation> stations) {
        this.context = context;
        // The list is kept by reference, so the row count and the click target follow whatever the
        // list holds when the view binds or is tapped.
        this.stations = stations;
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CngStationHolder viewholder;
        View view = convertView;
        if(view == null){
            viewholder = new CngStationHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.locate_us_cng_station_listitem_layout, null);
            viewholder.stationNameView = view.findViewById(R.id.txtCityName);
            viewholder.markerView = view.findViewById(R.id.locationMarkerImageView);
            view.setTag(viewholder);
        } else {
            viewholder = (CngStationHolder) view.getTag();
        }
        viewholder.stationNameView.setText(stations.get(position).getStationName());
        viewholder.markerView.setImageResource(R.drawable.marker_black);
        // The color filter recolours the black marker drawable to colorPrimary, so one drawable
        // serves for the tint.
        viewholder.markerView.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
        // Setting a new listener on each bind replaces the one from the row's earlier use; without
        // it a recycled row would navigate to its old station.
        viewholder.markerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // daddr is built as "latitude,longitude" from the values' string forms. For
                // example, latitude 28.6 and longitude 77.2 give daddr=28.6,77.2. The list is read
                // again at tap time, not at bind time.
                Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr="+stations.get(position).getLatitude()+","+stations.get(position).getLongitude());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // setPackage limits the intent to the Google Maps app. If that app is not
                // installed, startActivity throws ActivityNotFoundException.
                mapIntent.setPackage("com.google.android.apps.maps");
                // No FLAG_ACTIVITY_NEW_TASK is set, so the context given to the constructor needs
                // to be an Activity for this start to succeed.
                context.startActivity(mapIntent);
            }
        });

        return view;
    }

    private class CngStationHolder{
        private TextView stationNameView;
        private ImageView markerView;
    }

}
