/*
 * Shows the user's saved favourite sites as an icon grid, read from numbered keys in a shared
 * preferences file, and lets a tap open a site in WebActivity or a long press mark it deleted.
 * onCreate checks connectivity, builds the table with FavTablo, which hands off to FavTabloEkle to
 * fill the adapter, and then loads a banner and an interstitial ad. The flags anaSayfa, favEkle
 * and fav record which navigation the user asked for, so the interstitial's close callback can
 * carry it out, while pos carries the tapped row index into that callback. Deleting rewrites
 * preferences and calls FavTablo again to rebuild the grid.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Favori extends AppCompatActivity {
    /**
     * Loaded once in GecisReklami; a grid tap shows it only after reklam_yuklendi has become true.
     */
    private InterstitialAd interstitial;
    private static final String TAG = "tagmesaj";

    /**
     * Navigation flags read by the interstitial's onAdClosed; the first true one, checked in the
     * order anaSayfa, favEkle, fav, picks the next screen.
     */
    boolean anaSayfa = false , favEkle = false , fav = false;

    /**
     * Raw list of ItemEnSon built by FavTabloEkle and handed to MyAdapterFav.
     */
    ArrayList favoriler ;
    /**
     * One row per non-deleted favourite, packed from index 0: column 0 name, 1 icon URL, 2 site
     * link, 3 the slot number stored under Fsayı, which is used to rebuild the Flnk key on delete.
     */
    String [][] tabloF;
    MyAdapterFav myAdapter;
    /**
     * silinen is the persisted count of deleted favourites, sayı the persisted total slot count,
     * and pos the grid position of the last tap.
     */
    int silinen,sayı,pos;
    Button btnShare,btnStar,btnExit,btnFavEkle;
    FloatingActionButton fab;
    TextView txtAnaSayfa,baslik;

    long t;
    long d;

    /**
     * Armed by the first back press and cleared 2000 ms later by a posted runnable.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Set only by the interstitial's onAdLoaded; until then a tap opens the site directly.
     */
    boolean reklam_yuklendi = false;

    /**
     * setContentView must come before FavTablo, because FavTabloEkle looks the grid up by id;
     * internetKontrol runs first so the offline dialog shows over this layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favori);
        internetKontrol();
        FavTablo();
        bannerReklam();
        GecisReklami();

        btnShare = (Button) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain-text share of the share_text string through the system chooser, with an
                // empty subject and an empty chooser title.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String subject = "";
                String mesaj = getString(R.string.share_text);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, mesaj);
                startActivity(Intent.createChooser(sendIntent, ""));
            }
        });

        btnStar = (Button) findViewById(R.id.btnStar);
        btnStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the star_app URL with whatever app handles ACTION_VIEW for it.
                String url = getString(R.string.star_app);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        btnExit = (Button) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cikisyapilsinmi();
            }
        });

        // The floating button and the txtAnaSayfa link both open MainActivity and finish this
        // screen; only the link also sets anaSayfa.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                Animatoo.animateSwipeRight(Favori.this);
                finish();
            }
        });

        baslik = (TextView) findViewById(R.id.baslik);

        txtAnaSayfa = (TextView) findViewById(R.id.txtAnaSayfa);
        txtAnaSayfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anaSayfa = true;
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                Animatoo.animateSwipeRight(Favori.this);
                finish();
            }
        });

        // Sets favEkle, then opens FavListe directly and finishes this activity.
        btnFavEkle = (Button) findViewById(R.id.btnFavEkle);
        btnFavEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favEkle = true;
                Intent intent = new Intent(getApplicationContext(), FavListe.class);
                startActivity(intent);
                Animatoo.animateSwipeLeft(Favori.this);
                finish();
            }
        });
    }

    /**
     * Adds a standard banner AdView to the banner1 container, using an ad unit ID read from the
     * BannerKAYDET preferences under BannerVERI, and starts loading it.
     */
    private void bannerReklam() {
        SharedPreferences sharedPreferences = getSharedPreferences("BannerKAYDET", MODE_PRIVATE);
        String BannerKimlik = sharedPreferences.getString("BannerVERI", "");
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(BannerKimlik);

        LinearLayout linearLayout = findViewById(R.id.banner1);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
//çıkış yapılsınmı başla
    public void cikisyapilsinmi(){
        // Non-cancelable dialog, so only its buttons close it: btnTekrarDene sends the task to the
        // back and kills the process, while btnCik only dismisses the dialog.
        final Dialog myDialog1 = new Dialog(this);
        myDialog1.setContentView(R.layout.cikis_yapiliyor);
        Button btnTekrarDene = (Button) myDialog1.findViewById(R.id.btnTekrarDene);
        btnTekrarDene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        Button btnCik = (Button) myDialog1.findViewById(R.id.btnCik);
        btnCik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog1.dismiss();
            }
        });

        myDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog1.setCancelable(false);
        myDialog1.show();
    }
//çıkış yapılsınmı bitiş
    private void GecisReklami() {
        // Reads the interstitial ad unit ID from the GecisKAYDET preferences under gecisVERI, then
        // creates and loads the ad; exceptions while building it are only printed.
        SharedPreferences sharedPreferences2 = getSharedPreferences("GecisKAYDET", MODE_PRIVATE);
        String gecis = sharedPreferences2.getString("gecisVERI", "");

        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(gecis);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        // Set after the listener inside the try, so this one replaces it and its callbacks are the
        // ones that run.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("tag", "reklam yuklendi");
                reklam_yuklendi = true;
            }

            @Override
            public void onAdClosed() {
                // Routes to the screen the user chose before the ad was shown; for fav,
                // tabloF[pos][2] is the link of the tapped row.
                if (anaSayfa) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                else if (favEkle) {
                    Intent intent = new Intent(getApplicationContext(), FavListe.class);
                    startActivity(intent);
                    finish();
                }
                else if (fav) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    String siteLink = tabloF[pos][2];
                    intent.putExtra("siteLink", siteLink);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Reads Favorisilinen and uzunlukFavori as decimal strings, with missing keys counting as 0,
     * and when the total is non-zero loads slots 1 to sayı into tabloF.
     */
    private void FavTablo() {
        SharedPreferences sharedPreferences1 = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
        silinen = Integer.parseInt(sharedPreferences1.getString("Favorisilinen", "0"));

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
        sayı = Integer.parseInt(sharedPreferences.getString("uzunlukFavori","0"));

        // With no slots stored, tabloF stays null and the grid gets no adapter and no click
        // listeners.
        if (sayı != 0){
            tabloF = new String [sayı] [4];//favori yi kaydedeceğimiz yer
            // Obtain all values from Shared Preferences

            int i=0,j=0;

            // i is incremented before the keys are built, so slot keys are 1-based: for sayı 3 the
            // keys read are Fname1 to Fname3 and the matching Ficn, Flnk and Fsayı keys.
            while (i < (sayı)){
                i=i+1;
                String ad = "Fname" + String.valueOf(i);
                String logo = "Ficn" + String.valueOf(i);
                String link = "Flnk" + String.valueOf(i);
                String sayi = "Fsayı" + String.valueOf(i);

                // Any missing key yields the string 0.
                String siteAdii = sharedPreferences.getString(ad, "0");
                String logoLinki = sharedPreferences.getString(logo, "0");
                String siteLinki = sharedPreferences.getString(link, "0");
                String siteSayı = sharedPreferences.getString(sayi, "0");


                // Slots whose link was overwritten with Deleted are skipped, and j advances only
                // on kept slots; e.g. sayı 5 with slots 2 and 4 deleted fills rows 0 to 2 with
                // slots 1, 3 and 5 and leaves rows 3 and 4 null.
                if (!siteLinki.equals("Deleted")){//silinenmi
                    tabloF[j][0] = siteAdii ;
                    tabloF[j][1] = logoLinki ;//icon
                    tabloF[j][2] = siteLinki ;
                    tabloF[j][3] = siteSayı ;
                    j++;
                }
            }
            FavTabloEkle();
        }
    }

    /**
     * Builds ItemEnSon entries from the packed rows of tabloF, binds them to the grid through
     * MyAdapterFav, and installs the tap and long-press handlers.
     */
    private void FavTabloEkle() {
        favoriler = new ArrayList();

        GridView listView = (GridView) findViewById(R.id.mListViewFav);
        // sayı - silinen is taken as the number of packed rows; in the example of five slots with
        // two deleted it reads rows 0 to 2. Rows whose name is the default 0 are left out of the
        // grid.
        for (int k = 0; k < sayı - silinen ; k++) {
            if (!tabloF[k][0].equals("0")){
                favoriler.add(new ItemEnSon(tabloF[k][0], tabloF[k][1], tabloF[k][2]));
            }
        }
        myAdapter = new MyAdapterFav(this, R.layout.icon_layout, favoriler);
        listView.setAdapter(myAdapter);//listview üzerine myAdapterı uygulamamızı sağlıyor


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as a tabloF row index, both here and in
                // onAdClosed.
                pos = position;
                // With an ad ready, fav is set and the ad is shown, and the site opens from
                // onAdClosed once the ad is dismissed; otherwise the site opens at once.
                if (reklam_yuklendi) {
                    fav = true;
                    interstitial.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    String siteLink = tabloF[pos][2];
                    intent.putExtra("siteLink", siteLink);
                    startActivity(intent);
                    finish();
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press so it is not also handled as a tap.
                DialogFavSil(position);
                return true;
            }
        });
    }

    /**
     * Confirmation dialog for removing the favourite at the given grid position, showing its name
     * and icon from tabloF.
     */
    public void DialogFavSil(int position){
        // This local shadows the field pos, so a long press does not change the row that a later
        // ad close would open.
        int pos = position;
        final Dialog myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.dialog_fav_ekle);
        TextView txtname = (TextView) myDialog.findViewById(R.id.txtName);
        ImageView imgIcon = (ImageView) myDialog.findViewById(R.id.imgIcon);
        TextView btnIptal = (TextView) myDialog.findViewById(R.id.btnIptal);
        TextView btnEkle = (TextView) myDialog.findViewById(R.id.btnEkle);
        btnEkle.setText(R.string.sil);

        txtname.setText(getString(R.string.silmekistiyormusun) + " " + "(" + tabloF[pos][0] + ")");

        String url = tabloF[pos][1];
        // If the icon URL fails to load, the ic_search drawable is set as the image background
        // instead.
        Picasso.with(this).load(url).into(imgIcon, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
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
                //burada siliyoruz
                    String link = "Flnk" +tabloF[pos][3];
                    // The Flnk key built above comes from column 3, the stored slot number, so the
                    // original slot is marked Deleted rather than the grid index; e.g. a row whose
                    // Fsayı is 4 rewrites Flnk4. The incremented count and the marker are
                    // committed synchronously before FavTablo rereads them and rebuilds the grid.
                    silinen += 1;
                    SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(link, "Deleted");
                    editor.putString("Favorisilinen",String.valueOf(silinen));
                    editor.commit();
                    FavTablo();
                    StyleableToast.makeText(Favori.this, getResources().getString(R.string.silindi), R.style.ToastKirmizi).show();
                    myDialog.dismiss();
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setCancelable(true);
        myDialog.show();
    }

    /**
     * Shows the offline dialog when there is no active network or it is not connected; when online
     * it does nothing.
     */
    private void internetKontrol() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            dialogInternet();
        }
    }

    /**
     * Non-cancelable, so the user must retry or exit; retry dismisses the dialog and runs
     * internetKontrol again, which reopens it while still offline.
     */
    public void dialogInternet() {
        final Dialog myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.internet_kontrol);
        Button btnTekrarDene = (Button) myDialog.findViewById(R.id.btnTekrarDene);
        btnTekrarDene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                internetKontrol();
            }
        });
        Button btnCik = (Button) myDialog.findViewById(R.id.btnCik);
        btnCik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setCancelable(false);
        myDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The first press shows exit_notu and arms the flag for 2000 ms; a second press within
        // that window sends the task back and kills the process.
        if (doubleBackToExitPressedOnce) {
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_notu), Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
