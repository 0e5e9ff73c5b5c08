/*
 * Reads the category saved under kategori in the preferences file named by R.string.FileName and
 * listens to Menu/<kategori> in the database, rebuilding the grid's adapter from scratch on every
 * change. A tap hands the cell's ItemEnSon to DialogFavEkle, whose add button appends it to the
 * favorites in that same preferences file and moves on to Favori. The listener is kept in
 * dinleyici next to sorgu so that onDestroy can remove exactly that registration. Back and a
 * successful add both leave for Favori and finish this screen.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Add-favorite screen: shows the sites of the saved category, and a tap offers to store the site
 * as the next favorite, which Favori then lists.
 */
public class FavListe extends AppCompatActivity {
    GridView listView;
    /**
     * Kept together with dinleyici because removeEventListener needs the same reference and
     * listener that were registered.
     */
    DatabaseReference sorgu;
    ValueEventListener dinleyici;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_liste);
        listView = (GridView) findViewById(R.id.mListView);
        SharedPreferences preferences = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
        // With no saved category the query reads Menu/Social Media; with "Games" saved it reads
        // Menu/Games.
        String kategori = preferences.getString("kategori", "Social Media");
        sorgu = FirebaseDatabase.getInstance().getReference("Menu/" + kategori);
        // The listener fires once with the current children and again on each later change, for as
        // long as it stays registered.
        dinleyici = sorgu.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A new list per snapshot, so a change replaces the grid's contents instead of
                // adding to them.
                ArrayList<ItemEnSon> siteler = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    MyModel site = ds.getValue(MyModel.class);
                    // Each database child is copied into an ItemEnSon, the type that the dialog
                    // and the favorite keys work with.
                    siteler.add(new ItemEnSon(site.getSiteName(), site.getSiteIcon(), site.getSiteLink()));
                }
                listView.setAdapter(new MyAdapterFav(FavListe.this, R.layout.icon_layout, siteler));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DialogFavEkle((ItemEnSon) parent.getItemAtPosition(position));
            }
        });
    }

    /**
     * Stores the site under the next index as Fname, Ficn, Flnk and Fsayı, raises uzunlukFavori
     * and opens Favori.
     */
    public void DialogFavEkle(final ItemEnSon site) {
        final Dialog myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.dialog_fav_ekle);
        TextView txtName = (TextView) myDialog.findViewById(R.id.txtName);
        final ImageView imgIcon = (ImageView) myDialog.findViewById(R.id.imgIcon);
        TextView btnIptal = (TextView) myDialog.findViewById(R.id.btnIptal);
        TextView btnEkle = (TextView) myDialog.findViewById(R.id.btnEkle);
        txtName.setText(site.getname());
        Picasso.with(this).load(site.geticon()).into(imgIcon, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
                // If the icon fails to load, the search drawable is set as the background instead.
                imgIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_search));
            }
        });
        btnIptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        btnEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
                // The stored count is a string, and the new favorite takes the next index: with
                // "2" stored it writes Fname3, Ficn3, Flnk3 and Fsayı3 and then stores "3". With
                // no count stored it starts at 1.
                int i = Integer.parseInt(sharedPreferences.getString("uzunlukFavori", "0")) + 1;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Fname" + i, site.getname());
                editor.putString("Ficn" + i, site.geticon());
                editor.putString("Flnk" + i, site.getlink());
                // Fsayı holds the index itself, as text.
                editor.putString("Fsayı" + i, String.valueOf(i));
                editor.putString("uzunlukFavori", String.valueOf(i));
                // commit writes synchronously, so Favori, started just after, already finds the
                // new entry and the raised count.
                editor.commit();
                StyleableToast.makeText(FavListe.this, getResources().getString(R.string.başarılı), R.style.ToastYesil).show();
                myDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), Favori.class);
                startActivity(intent);
                Animatoo.animateSwipeRight(FavListe.this);
                // Finishing removes this list from the back stack.
                finish();
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling, by the cancel button or by back, writes nothing.
        myDialog.setCancelable(true);
        myDialog.show();
    }

    /**
     * Releases the category's listener, so each visit to this screen leaves none behind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the listener would stay registered on sorgu after the screen is gone.
        sorgu.removeEventListener(dinleyici);
    }

    @Override
    public void onBackPressed() {
        // Back always opens a new Favori and finishes this screen rather than returning to
        // whatever was below it.
        Intent intent = new Intent(getApplicationContext(), Favori.class);
        startActivity(intent);
        Animatoo.animateSwipeRight(this);
        finish();
    }
}
