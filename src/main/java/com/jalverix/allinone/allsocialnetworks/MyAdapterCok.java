/*
 * ArrayAdapter that renders each ItemEnCok as a name label and an icon that Picasso loads from the
 * item's URL; the link and KacK values are not shown. getView inflates a new icon2_layout view on
 * every call, fills its siteName and siteIcon views, and returns it.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyAdapterCok extends ArrayAdapter {
    ArrayList enCok = new ArrayList();//bizim  mylistemiz
    public MyAdapterCok (@NonNull Context context, int resource, ArrayList list) {
        super(context, resource, list);
        // The field holds the same list reference that is handed to the superclass.
        enCok = list;
    }

    @Override
    public int getCount() {
        return super.getCount(); //super aslında ArrayAdapter anlamina geliyo ozellikle bunu  kullaniyoz ve üzeri göre elemet sayısı burada
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);//gönderilen view nesneleri diger viewlere dönüstürmemizi sağlar
        // convertView is not reused, so every row request inflates a fresh view.
        View v = inflater.inflate(R.layout.icon2_layout, null);

        TextView txtName = (TextView) v.findViewById(R.id.siteName);//textviewı burada tanecaz bulacaz
        ImageView imgIcon = (ImageView) v.findViewById(R.id.siteIcon);

        // Items must be ItemEnCok; any other type in the list fails this cast.
        ItemEnCok item = (ItemEnCok) getItem(position);
        String url = item.geticon();


        // Both callbacks are empty, so a failed load leaves the icon view without an image.
        Picasso.with(getContext()).load(url).into(imgIcon, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });

        txtName.setText(item.getname());
        return v;
    }
}
