/*
 * Shows an order's address in the map info window: the marker tag is read as an order id, matched
 * against the order list given at construction, and that order's address fills the title of an
 * inflated layout.
 */
package com.app.freshspin.driver.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.freshspin.driver.R;
import com.app.freshspin.driver.retrofit.model.OrderPointerModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Activity context;
    ArrayList<OrderPointerModel> driverlist;

    public CustomInfoWindowAdapter(ArrayList<OrderPointerModel> driverlist, Activity context) {
        this.context = context;
        this.driverlist = driverlist;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = context.getLayoutInflater().inflate(R.layout.customwindow, null);
        TextView title = view.findViewById(R.id.tv_title);
        // A tag that is not a String throws here, and an id with no matching order shows an empty
        // title.
        title.setText(getMarkerAddress(((String) marker.getTag())));
        return view;
    }

    private String getMarkerAddress(String id) {
        String address = "";
        // Linear scan where the first matching order wins; an empty list leaves the address as the
        // empty string.
        for (int i = 0; i < driverlist.size(); i++) {
            if (driverlist.get(i).getOrder_id().equals(id)) {
                address = driverlist.get(i).getAddress();
                break;
            }
        }
        return address;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
