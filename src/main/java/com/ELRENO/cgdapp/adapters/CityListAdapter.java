/*
 * Shows the names from a caller-supplied list of City objects in a list view, one row per city.
 * Each row's TextView is kept in a holder stored in the view tag, so a recycled row is only
 * re-bound and not inflated again.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.City;
import com.ELRENO.cgdapp.R;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private Context context;
    private List<City> cities;

    public CityListAdapter(Context context, List<City> cities) {
        this.context = context;
        // The list is kept by reference, so additions or removals by the caller appear once the
        // list view is told its data changed.
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // Row count follows the list size at the moment the list view asks, so an empty list gives
        // no rows.
        return cities.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CityListHolder viewholder;
        View view = convertView;
        // Inflation and the view lookup happen only for new rows; recycled rows take their holder
        // from the tag.
        if(view == null){
            viewholder = new CityListHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.locate_us_city_listitem_layout, null);
            viewholder.cityView = view.findViewById(R.id.txtCityName);
            view.setTag(viewholder);
        } else {
            viewholder = (CityListHolder) view.getTag();
        }

        // position runs from 0 to getCount()-1, so the lookup stays in range while the list is not
        // shrunk without notifying the view.
        viewholder.cityView.setText(cities.get(position).getCityName());

        return view;
    }

    private class CityListHolder{
        private TextView cityView;
    }

}
