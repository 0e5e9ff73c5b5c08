/*
 * Drives the main screen: a grid of sites for the chosen category and a row of popular sites, both
 * filled by Firebase Realtime Database listeners, plus horizontal rows of the most recently and
 * most often opened sites, which are kept in SharedPreferences. Tapping a site first records it in
 * both history lists, then opens WebActivity. Most navigation taps share one counter in the
 * Reklam1 preferences, so every third one shows the interstitial first if it has loaded, and
 * onAdClosed then finishes whichever navigation the reklam flags mark. The category menu, search
 * box, language, rating, exit and connectivity dialogs all sit on top of this screen. kategori is
 * shared state: FirebaseHelper builds its query path from it, so any change to it must be followed
 * by helper.retrieve.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "tagmesaj";
    ListView listView;
    FirebaseHelper helper;
    FirebaseHelper2 helper2;
    /**
     * kategori is the child under Menu that the main grid shows, and it is saved in preferences
     * when the user picks a category. link and SiteAdi hold the last tapped site, so onAdClosed
     * can still open it after the interstitial has been shown.
     */
    String kategori,link,SiteAdi;
    GridView mListView,mListPopuler;
    CustomAdapter adapter;
    CustomAdapter2 adapter2;
    MeowBottomNavigation bottomNavigation;
    Button btnExit;
    Button btnSearchOpen;
    DatabaseReference db;EditText editText;Button btnStar,btnShare,btnMenuKategori;
    TextView baslik,baslikKategori,txtFavori,enSon,enCok; int pos;
    private InterstitialAd interstitial;
    /**
     * Each flag marks the navigation that onAdClosed should finish: reklam1 is a category site,
     * reklam2 a popular site, reklam3 the Favori screen, reklam4 AltMenuActivity and reklam5 the
     * category menu. The tap handler sets its flag just before calling interstitial.show.
     */
    boolean reklam1=false,reklam2=false,reklam3=false,reklam4=false,reklam5=false;
    String kategoriAdı="Games";
    /**
     * searcAcıkMı tracks whether the search box is showing, which decides what btnSearchOpen and a
     * category pick do. doubleBackToExitPressedOnce stays true for two seconds after the first
     * back press.
     */
    boolean searcAcıkMı=false,doubleBackToExitPressedOnce = false;
    /**
     * reklam_yuklendi is set by onAdLoaded and cleared by onAdClosed, so the tap handlers call
     * show only on a loaded interstitial. databaseReference and kategoriDinleyici keep the menu's
     * Kategori listener so the next menu opening can remove it.
     */
    boolean reklam_yuklendi =false; DatabaseReference databaseReference; ChildEventListener kategoriDinleyici;
    /**
     * arrayList backs the category menu's adapter. enSonCount is the widest the recent row has
     * been, because it is only ever raised. The two scroll views are hidden while search is open.
     */
    ArrayList<String> arrayList=new ArrayList<>();int enSonCount=0; HorizontalScrollView enCokListe,enSonListe;
    /**
     * tablo holds the ten newest recent-visit rows as name, icon and link. tablo2 holds the
     * filtered rows the recent grid shows and keeps its contents between passes. tabloK holds
     * every most-used row plus its count as a fourth column.
     */
    String[][] tablo = new String[10][3];int filterIndex,filteredCount; String[][] tablo2 = new String[10][3]; String[][] tabloK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and its strings are inflated in the saved
        // language, not the device's.
        secilmisUygulamaDili();
        setContentView(R.layout.activity_main);
        SharedPreferences preferences = getSharedPreferences(getString(R.string.FileName),MODE_PRIVATE);
        // With no saved pick, the grid opens on the Social Media category.
        kategori=preferences.getString("kategori","Social Media");
        internetKontrol();Altmenu();bannerReklam();gecisReklami();
        // Both rows are built from preferences straight away, and they must come after
        // setContentView because they look up their grids and headers by id.
        EnSonKulTablo(); EnCokKulTablo();
        enSon=findViewById(R.id.enSon);enCok=findViewById(R.id.enCok);
        enSonListe=findViewById(R.id.hrz2);enCokListe=findViewById(R.id.hrz3);

        // An intent carrying MenuAçılsınMı equal to Evet opens the category menu on arrival and
        // shows the başarılı message. Any other value, or no extras at all, skips this.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String bildirim = extras.getString("MenuAçılsınMı");
            if ("Evet".equals(bildirim)) {
                MenuKategori();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.başarılı), Toast.LENGTH_SHORT).show();
            }
        }
        SharedPreferences preferences2 = getSharedPreferences(getString(R.string.FileName),MODE_PRIVATE);
        // A missing ilkMiMi key reads as Evet, so only the first launch opens the language dialog.
        // Writing Hayır then stops it from coming back.
        String dilVerdiMi =preferences2.getString("ilkMiMi","Evet");
        Log.d("Dililkkez", "Dıştaki:"+dilVerdiMi);

        if (dilVerdiMi.equals("Evet")){
            Log.d("Dililkkez", "Girdi:"+dilVerdiMi);
            dilSec();SharedPreferences.Editor editör = preferences2.edit();
            editör.putString("ilkMiMi","Hayır");editör.commit();
        }

        SharedPreferences preferences3 = getSharedPreferences(getString(R.string.FileName),MODE_PRIVATE);
        // Launch counting for the rating prompt runs only while yıldızVerdiMi is still Hayır. The
        // dialog's high-rating path stores evet, and that ends the counting for good.
        String degerVerdiMi =preferences3.getString("yıldızVerdiMi","Hayır");
        if (degerVerdiMi.equals("Hayır")){
            SharedPreferences preferences1 = getSharedPreferences("Sayac",MODE_PRIVATE);
            SharedPreferences.Editor editor2 = preferences1.edit();int sayi=preferences1.getInt("Sayac",0);
            // The prompt opens on the launch that reads 11 from the Sayac file, which is the
            // twelfth launch counted from zero.
            if (sayi==11){ ratingbar(); }
            // Counting stops at 13, so unless the file is cleared the prompt shows only once.
            // Editor.clear is applied before the same edit's puts when committed, so the new count
            // survives this commit.
            if (sayi<13){ sayi++; editor2.putInt("Sayac",sayi); editor2.clear().commit();}
        }
        // Shares the share_text string as plain text through the system chooser.
        btnShare =findViewById(R.id.btnShare);btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share=new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT,"");
                share.putExtra(Intent.EXTRA_TEXT,getString(R.string.share_text));
                startActivity(Intent.createChooser(share,""));
            }
        });
        btnStar =findViewById(R.id.btnStar);btnStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.star_app))));
            }
        });
        btnExit=(Button)findViewById(R.id.btnExit);btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {cikisyapilsinmi();}
        }); editText=(EditText)findViewById(R.id.searchView);
        btnSearchOpen=(Button)findViewById(R.id.btnSearchOpen);
        mListView = (GridView) findViewById(R.id.mListView);
        mListPopuler= (GridView) findViewById(R.id.mListPopuler);
        // The header shows the saved or default category name until a menu pick replaces it.
        baslikKategori=(TextView)findViewById(R.id.baslikKategori);baslikKategori.setText(kategori);
        baslik=(TextView)findViewById(R.id.baslik);
        txtFavori=(TextView)findViewById(R.id.txtFavori);
        txtFavori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Reklam1 counter is shared with the bottom menu icons and both site grids, so
                // taps on any of them add up. For example, stored 2 becomes 3 on this tap, 3 % 3
                // is 0, and the interstitial path is taken.
                SharedPreferences preferences = getSharedPreferences("Reklam1",MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                int sayi=preferences.getInt("Reklam1",0);
                sayi++;editor.putInt("Reklam1",sayi);editor.commit();
                Log.i(TAG, "txtFavori="+sayi);
                if (sayi % 3==0){
                    // The count was already committed on its own, so this second commit carries
                    // only clear and empties the file, and the next tap counts from 1 again.
                    editor.clear().commit();
                    // When the ad has loaded, Favori is opened later by onAdClosed through
                    // reklam3. Otherwise it opens at once and this screen finishes.
                    if (reklam_yuklendi){reklam3= true;interstitial.show();}else {
                        Intent i = new Intent(MainActivity.this.getApplicationContext(),Favori.class);
                        startActivity(i);
                        Animatoo.animateSwipeLeft(MainActivity.this);
                        finish();
                    }
                }else {
                    Intent i = new Intent(MainActivity.this.getApplicationContext(),Favori.class);
                    startActivity(i);
                    Animatoo.animateSwipeLeft(MainActivity.this);
                    finish();
                }
            }
        });
        // Both helper constructors call retrieve, so the category grid and popular row start
        // loading here. The grids must already be found, because the helpers keep them.
        db = FirebaseDatabase.getInstance().getReference();
        helper = new FirebaseHelper(db,this,mListView);
        helper2 = new FirebaseHelper2(db,this,mListPopuler);
        btnSearchOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing search shows the recent and most-used rows again and reloads the full
                // category. Opening search hides them so the filtered grid has the screen.
                if (searcAcıkMı){
                    enCok.setVisibility(View.VISIBLE); enSon.setVisibility(View.VISIBLE);enCokListe.setVisibility(View.VISIBLE); enSonListe.setVisibility(View.VISIBLE);
                    searcAcıkMı =false;
                    SearchKapat();
                }else {
                    enCok.setVisibility(View.GONE); enSon.setVisibility(View.GONE);enCokListe.setVisibility(View.GONE); enSonListe.setVisibility(View.GONE);
                    searcAcıkMı =true;
                    SearchAc();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // An empty query reloads the category from the database instead of filtering. Before
                // the category's sites have arrived there is nothing to filter.
                if (s.toString().equals("")){
                    helper.retrieve();
                }else if (adapter!=null){
                    adapter.filter(s.toString());
                }
            }
        });

    }
    public void ratingbar(){
        try {
            // Builds a non-cancelable rating dialog around the rating_bar layout, so the user has
            // to pick one of its two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            final View view2 = inflater.inflate(R.layout.rating_bar,null);
            final RatingBar ratingBar = (RatingBar) view2.findViewById(R.id.ratingBar);
            builder.setTitle(R.string.puan);
            builder.setMessage(R.string.bizepuanvermekistermisin);

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Ratings of 4.2 or more store evet, which stops launch counting, and open the
                    // star_app URI. Any lower rating clears Sayac, so the prompt comes back when
                    // the count reaches 11 again.
                    Float puan2= ratingBar.getRating();
                    if (puan2>=4.2) {
                        SharedPreferences preferences1 = getSharedPreferences(getString(R.string.FileName),MODE_PRIVATE);
                        SharedPreferences.Editor editör = preferences1.edit();
                        editör.putString("yıldızVerdiMi","evet");
                        editör.commit();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.star_app))));

                    }else{
                        SharedPreferences preferences1 = getSharedPreferences("Sayac",MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = preferences1.edit();
                        editor2.clear().commit();
                        dialogInterface.dismiss();
                    }
                }
            });
            builder.setNegativeButton(R.string.nothanks, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Declining also clears Sayac, so counting starts over from zero on the next
                    // launch.
                    SharedPreferences preferences1 = getSharedPreferences("Sayac",MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = preferences1.edit();
                    editor2.clear().commit();
                    dialogInterface.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.setView(view2);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner's unit id is read from the BannerKAYDET preferences, and the AdView is added to
     * the banner1 layout before the request is made.
     */
    private void bannerReklam() {
        SharedPreferences cuzdan=getSharedPreferences("BannerKAYDET",MODE_PRIVATE);
        String banner=cuzdan.getString("BannerVERI","");
        AdView banner_reklam = new AdView(this);
        banner_reklam.setAdSize(AdSize.BANNER);
        banner_reklam.setAdUnitId(banner);
        LinearLayout reklamalani = (LinearLayout) findViewById(R.id.banner1);
        reklamalani.addView(banner_reklam);
        AdRequest ad=new AdRequest.Builder().build();
        banner_reklam.loadAd(ad);
    }
    /**
     * The interstitial's unit id comes from the GecisKAYDET preferences. The load is requested
     * here, and reklam_yuklendi turns true only when the listener below hears onAdLoaded.
     */
    private void gecisReklami() {
        SharedPreferences cuzdan=getSharedPreferences("GecisKAYDET",MODE_PRIVATE);
        String gecis=cuzdan.getString("gecisVERI","");
        try
        {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(gecis);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener()
            {
                public void onAdLoaded()
                {
                }
            });
        }
        catch (Exception e)
        { e.printStackTrace(); }
        // setAdListener replaces the listener set inside the try, so only this one reacts to load
        // and close events.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.d("tag", "reklam yuklendi");
                reklam_yuklendi =true;
            }
            public void onAdFailedToLoad(int i) {}
            public void onAdOpened() {}
            public void onAdLeftApplication() {}
            public void onAdClosed() {
                // A shown ad is spent, so later taps go straight on. The flags are checked in
                // this order and are not cleared here, so the first one set decides where to go.
                reklam_yuklendi =false;
                if (reklam1){
                    if (kategori.equals("Games")){
                        Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                        i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);i.putExtra("Games",kategoriAdı);
                        startActivity(i);
                        Animatoo.animateSwipeLeft(MainActivity.this);
                        finish();
                    }else {
                        Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                        i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);
                        startActivity(i);
                        Animatoo.animateSwipeLeft(MainActivity.this);
                        finish();
                    }
                }else if (reklam2){
                    Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                    i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);
                    startActivity(i);
                    Animatoo.animateSwipeLeft(MainActivity.this);
                    finish();
                }else if (reklam3){
                    Intent i = new Intent(MainActivity.this.getApplicationContext(), Favori.class);
                    startActivity(i);
                    Animatoo.animateSwipeLeft(MainActivity.this);
                    finish();
                }else if (reklam4){
                    Intent i = new Intent(MainActivity.this.getApplicationContext(), AltMenuActivity.class);
                    startActivity(i);
                    Animatoo.animateSwipeLeft(MainActivity.this);
                    finish();
                }else if (reklam5){
                    MenuKategori();
                }
            }public void onAdClicked() {}
        });

    }
    /**
     * Shows the interstitial only once onAdLoaded has set reklam_yuklendi; otherwise it does
     * nothing.
     */
    private void ReklamGoster() {
        if (reklam_yuklendi){
            interstitial.show();
        }
    }

    /**
     * The search box is shown by alpha rather than visibility, and enabling it is what lets it
     * take input. The category header fades out at the same time.
     */
    private void SearchAc() {
        btnSearchOpen.setBackgroundDrawable(getResources().getDrawable(R.drawable.close));
        editText.setAlpha(1);editText.setEnabled(true);
        baslikKategori.setAlpha(0);

    }
    /**
     * Clearing the text also fires afterTextChanged with an empty query, and that calls
     * helper.retrieve as well. Either way, the grid returns to the whole category.
     */
    private  void SearchKapat() {
        helper.retrieve();
        btnSearchOpen.setBackgroundDrawable(getResources().getDrawable(R.drawable.search));
        editText.setAlpha(0);editText.setEnabled(false);editText.setText("");
        baslikKategori.setAlpha(1);
    }
    /**
     * Opens a non-cancelable dialog on the left edge that lists the children of the Kategori node.
     * Picking one switches the main grid, while Privacy Policy opens that page in WebActivity. The
     * connection is checked each time the menu opens.
     */
    public void MenuKategori() {
        Dialog myDialog2;myDialog2=new Dialog(this);myDialog2.setContentView(R.layout.dialog_kategori);
        internetKontrol();
        TextView txtSecili=(TextView) myDialog2.findViewById(R.id.txtSecili);
        txtSecili.setText(kategori);
        final LinearLayout btnMenuKapat = (LinearLayout) myDialog2.findViewById(R.id.btnMenuKapat);
        btnMenuKapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide-back animation runs before the dialog is dismissed 250 ms later, so it
                // has time to play.
                Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sola_geri_hareket);
                listView.startAnimation(shake);
                btnMenuKapat.startAnimation(shake);
                txtSecili.startAnimation(shake);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myDialog2.dismiss();
                    }
                }, 250);
            }
        });
        // arrayList is reused across openings, so it is emptied first; the child listener then
        // adds each category again.
        arrayList.clear();
        // The listener of the previous opening is removed, so each category is added once.
        if (kategoriDinleyici!=null){databaseReference.removeEventListener(kategoriDinleyici);}
        databaseReference = FirebaseDatabase.getInstance().getReference("Kategori");
        final ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this,R.layout.liste,arrayList);
        listView=(ListView)myDialog2.findViewById(R.id.listView);
        listView.setAdapter(arrayAdapter);
        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sola_hareket);
        listView.startAnimation(shake);
        txtSecili.startAnimation(shake);
        btnMenuKapat.startAnimation(shake);
        // A child listener calls onChildAdded once for every existing child and again for each one
        // added later. The returned listener is kept so the next opening can remove it.
        kategoriDinleyici=databaseReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                // Each child is read as a String and appended in the order the database delivers
                // it.
                String value=dataSnapshot.getValue(String.class);arrayList.add(value);arrayAdapter.notifyDataSetChanged();
            }
            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {arrayAdapter.notifyDataSetChanged();
            }
            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            }
            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If search is open when a category is picked, it is closed first, which restores
                // the rows and reloads the grid.
                if (searcAcıkMı){
                    enCok.setVisibility(View.VISIBLE); enSon.setVisibility(View.VISIBLE);enCokListe.setVisibility(View.VISIBLE); enSonListe.setVisibility(View.VISIBLE);
                    searcAcıkMı =false;SearchKapat();
                }
                // The entry is matched by its exact text Privacy Policy. WebActivity opens 350 ms
                // later, after the dialog's own 250 ms dismissal, and this screen finishes.
                if (adapterView.getItemAtPosition (i).equals("Privacy Policy")){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(getApplicationContext(), WebActivity.class);intent.putExtra("siteLink","https://privacy.example/policy/");startActivity(intent);finish();
                        }
                    }, 350);

                }else {
                    // kategori is set before helper.retrieve because retrieve builds its query
                    // path from it. The pick is then saved so the next launch opens on it.
                    kategori = (String) adapterView.getItemAtPosition(i); helper.retrieve();
                    baslikKategori.setText(kategori);
                    SharedPreferences preferences = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
                    SharedPreferences.Editor editör = preferences.edit();
                    editör.putString("kategori", String.valueOf(kategori));
                    editör.commit();
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sola_geri_hareket);
                    listView.startAnimation(shake);
                    btnMenuKapat.startAnimation(shake);
                    txtSecili.startAnimation(shake);
                }
                // Every pick dismisses the dialog after 250 ms, giving the slide-back animation
                // time to play.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {myDialog2.dismiss();}
                }, 250);
            }
        });

        // Returning true consumes the long press, so holding a row does not also count as picking
        // it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                return true;
            }
        });

        // The transparent window background lets the dialog layout's own shape show, and LEFT
        // gravity pins it to the left side.
        myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog2.setCancelable(false);
        myDialog2.getWindow().setGravity(Gravity.LEFT);
        myDialog2.show();
    }
    /**
     * Adds one use of a site to the most-used list. Entries live in the main preference file as
     * Kname, Kicn, Klnk and KnameKac keys with a 1-based index, and the total count is stored as a
     * string. Sites are matched by name only.
     */
    private void EnCokKullanılan(String KnameVeri, String KiconVeri,String KlinkVeri ) {

        int enCokKullanılanKaç,geçiciSayi=0; String kname,kicn,klnk;
        SharedPreferences enCokKullanılan = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
        enCokKullanılanKaç=Integer.parseInt(enCokKullanılan.getString("enCokKullanılanKaç","0"));
        if (enCokKullanılanKaç!=0){
            // Scans every stored name, and geçiciSayi ends as the index of the last match, or 0
            // when nothing matches.
            for (int i = 1; i <=enCokKullanılanKaç; i++) {  kname="Kname"+i;
                String oku1=enCokKullanılan.getString(kname,"0");
                if (oku1.equals(KnameVeri)){ geçiciSayi = i;}
            }if (geçiciSayi==0){
                // A new name is appended at the next index with a count of 1. For example, with 3
                // stored entries it goes in as Kname4 and the total becomes 4.
                enCokKullanılanKaç++; kname="Kname"+enCokKullanılanKaç; kicn= "Kicn"+enCokKullanılanKaç; klnk= "Klnk"+enCokKullanılanKaç; String knameKac = "KnameKac"+enCokKullanılanKaç;
                SharedPreferences.Editor editor1 = enCokKullanılan.edit();
                editor1.putString(kname, String.valueOf(KnameVeri));editor1.putString(kicn, String.valueOf(KiconVeri));editor1.putString(klnk, String.valueOf(KlinkVeri));editor1.putString(knameKac,"1");editor1.putString("enCokKullanılanKaç", String.valueOf(enCokKullanılanKaç));editor1.commit();
            }else {
                // A known name only has its count raised: a KnameKac of 2 becomes 3, parsed from a
                // string and written back as one.
                String knameKac = "KnameKac"+geçiciSayi;
                int birArtti=Integer.parseInt(enCokKullanılan.getString(knameKac,"0"));birArtti++;

                SharedPreferences.Editor editor1 = enCokKullanılan.edit();editor1.putString(knameKac, String.valueOf(birArtti));editor1.commit();
            }
        }else{
            // With nothing stored yet, the first site becomes entry 1 and the total is written
            // directly as 1.
            enCokKullanılanKaç++; kname="Kname"+enCokKullanılanKaç; kicn= "Kicn"+enCokKullanılanKaç; klnk= "Klnk"+enCokKullanılanKaç; String knameKac = "KnameKac"+enCokKullanılanKaç;
            SharedPreferences.Editor editor1 = enCokKullanılan.edit();
            editor1.putString(kname, String.valueOf(KnameVeri));editor1.putString(kicn, String.valueOf(KiconVeri));editor1.putString(klnk, String.valueOf(KlinkVeri));editor1.putString(knameKac,"1");editor1.putString("enCokKullanılanKaç","1");editor1.commit();

        }
        // The row is rebuilt at once, so the new count shows without a restart.
        EnCokKulTablo();
    }
    /**
     * Loads all most-used entries into tabloK as name, icon, link and count, then sorts and shows
     * them. With no entries tabloK is empty and only the header is hidden.
     */
    private void EnCokKulTablo() {
        SharedPreferences enCokKullanılan = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
        int enCokKullanılanKaç=Integer.parseInt(enCokKullanılan.getString("enCokKullanılanKaç","0"));
        tabloK = new String[enCokKullanılanKaç][4];
        if (enCokKullanılanKaç!=0){
            for (int i = 1; i <=enCokKullanılanKaç; i++) {  String kname="Kname"+i; String kicn= "Kicn"+i; String  klnk= "Klnk"+i; String knameKac = "KnameKac"+i;
                String oku1=enCokKullanılan.getString(kname,"0");String oku2=enCokKullanılan.getString(kicn,"0");String oku3=enCokKullanılan.getString(klnk,"0");String oku4=enCokKullanılan.getString(knameKac,"0");
                tabloK[i-1][0]=oku1;tabloK[i-1][1]=oku2;tabloK[i-1][2]=oku3;tabloK[i-1][3]=oku4;
            }
        }else{TextView enCok=(TextView)findViewById(R.id.enCok);enCok.setVisibility(View.GONE);}
        EnCokKulTabloSırala();

    }
    /**
     * Bubble sort by count, highest first, repeated until a pass makes no swap. For counts 1, 4, 2
     * the first pass gives 4, 2, 1 and the second finds nothing to swap. The strict comparison
     * keeps equal counts in stored order.
     */
    private void EnCokKulTabloSırala() {
        boolean bittiMi=false;
        while (!bittiMi){
            bittiMi=true;
            for (int i = 0; i < tabloK.length-1; i++) {
                if (Integer.parseInt(tabloK[i][3])<Integer.parseInt(tabloK[i+1][3])){
                    String kname =tabloK[i][0]; String kicon =tabloK[i][1]; String klink =tabloK[i][2]; String kKac =tabloK[i][3];

                    tabloK[i][0]=tabloK[i+1][0];tabloK[i][1]=tabloK[i+1][1];tabloK[i][2]=tabloK[i+1][2];tabloK[i][3]=tabloK[i+1][3];
                    tabloK[i+1][0]=kname; tabloK[i+1][1]=kicon; tabloK[i+1][2]=klink; tabloK[i+1][3]=kKac;
                    bittiMi=false;
                }
            }
        }
            ArrayList<ItemEnCok> itemArrayList = new ArrayList<>();GridView mListViewEnCok = findViewById(R.id.mListViewenCok);int SayfadaKaç;
            // At most ten of the sorted entries are shown, and fewer when fewer are stored.
            if (tabloK.length<10) { SayfadaKaç = tabloK.length;} else {  SayfadaKaç =10;}
            // The grid is one row with a column per item, 250 pixels wide each, so 10 items make
            // it 2500 wide inside its horizontal scroll view.
            mListViewEnCok.setLayoutParams(new LinearLayout.LayoutParams(SayfadaKaç*250, LinearLayout.LayoutParams.WRAP_CONTENT));mListViewEnCok.setNumColumns(SayfadaKaç);
            for (int i = 0; i < SayfadaKaç; i++) {
                itemArrayList.add(new ItemEnCok(tabloK[i][0],tabloK[i][1],tabloK[i][2],tabloK[i][3]));
            }
            MyAdapterCok myAdapterCok = new MyAdapterCok(this, R.layout.icon_layout,itemArrayList);
            mListViewEnCok.setAdapter(myAdapterCok);
            // Opens the row's link with the Enler extra and then records the visit in both lists,
            // which rebuilds both rows. Unlike the site grids, it shows no interstitial and does
            // not finish this screen.
            mListViewEnCok.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.i(TAG, "En çok: "+tabloK[position][0]); pos=position;
                    Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                    i.putExtra("siteLink",tabloK[pos][2]); i.putExtra("Enler","Enler");
                    Animatoo.animateSwipeLeft(MainActivity.this);
                    startActivity(i);
                    EnSonKullanılan(tabloK[position][0],tabloK[position][1],tabloK[position][2]);
                    EnCokKullanılan(tabloK[position][0],tabloK[position][1],tabloK[position][2]);
                }
            });
    }

    /**
     * Appends a visit to the recent log as name, icon and link keys under the next index and
     * stores that index as the new total. Entries are never removed, so the total keeps growing.
     */
    private void EnSonKullanılan(String KnameVeri, String KiconVeri,String KlinkVeri ) {
        int enSonKullanılanKaç;
        SharedPreferences  enSonKullanılan = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
        enSonKullanılanKaç =Integer.parseInt(enSonKullanılan.getString("enSonKullanılanKaç","0"));enSonKullanılanKaç++;
        String name="name"+enSonKullanılanKaç;
        String icon= "icon"+enSonKullanılanKaç;
        String link= "link"+enSonKullanılanKaç;
        SharedPreferences.Editor editor1 = enSonKullanılan.edit();
        editor1.putString(name, String.valueOf(KnameVeri));
        editor1.putString(icon, String.valueOf(KiconVeri));
        editor1.putString(link, String.valueOf(KlinkVeri));
        editor1.putString("enSonKullanılanKaç", String.valueOf(enSonKullanılanKaç));
        editor1.commit();EnSonKulTablo();
    }
    /**
     * Reads the ten newest visits, newest first, then filters them into tablo2 and builds the
     * recent row. The filter's cursors are reset here because the filter keeps its position in
     * fields.
     */
    private void EnSonKulTablo() {
        filterIndex = 0; filteredCount=0;
        SharedPreferences enSonKullanılan = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
        int enSonKullanılanKaç=Integer.parseInt(enSonKullanılan.getString("enSonKullanılanKaç","0"));

        if (enSonKullanılanKaç!=0){
            // ka counts down from the total. With a total of 3, rows 0 to 2 read entries 3, 2 and
            // 1, and rows 3 to 9 ask for keys that do not exist and get the "0" placeholder.
            for (int i = 0; i < tablo.length; i++) {int ka = enSonKullanılanKaç-i;
                String name="name"+ka;
                String icon= "icon"+ka;
                String link= "link"+ka;
                tablo[i][0]=enSonKullanılan.getString(name,"0");
                tablo[i][1]=enSonKullanılan.getString(icon,"0");
                tablo[i][2]=enSonKullanılan.getString(link,"0");
            }
            // On the first pass after tablo2 is created it holds only nulls, and
            // String.equals(null) is false, so every row is appended in order and filteredCount
            // reaches 10.
            EnSonKulTabloyuFiltrele();
        }else{TextView enSon=findViewById(R.id.enSon);enSon.setVisibility(View.GONE);}
    }
    // Recursively copies the last ten entries into tablo2, skipping links already listed
    private void EnSonKulTabloyuFiltrele() {
        // Handles one tablo row per call, with filterIndex and filteredCount as cursors. The row's
        // link is checked against tablo2's links in slot order, and the first equal slot decides.
        // Slot 0 drops the row. A later slot k drops it when the row index is at least k;
        // otherwise the output restarts with row 0 alone and goes on at row 1. A row matching
        // nothing is written at filteredCount.
        if (filterIndex < 10) { if (tablo[filterIndex][2].equals(tablo2[0][2])) { filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[1][2])) { if (filterIndex < 1) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[2][2])) { if (filterIndex < 2) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[3][2])) { if (filterIndex < 3) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[4][2])) { if (filterIndex < 4) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[5][2])) { if (filterIndex < 5) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[6][2])) { if (filterIndex < 6) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[7][2])) { if (filterIndex < 7) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[8][2])) { if (filterIndex < 8) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else if (tablo[filterIndex][2].equals(tablo2[9][2])) { if (filterIndex < 9) {filteredCount = 0;  filterIndex = 0;
                    tablo2[filteredCount][0] = tablo[filterIndex][0]; tablo2[filteredCount][1] = tablo[filterIndex][1]; tablo2[filteredCount][2] = tablo[filterIndex][2]; filteredCount++;} filterIndex++; EnSonKulTabloyuFiltrele(); }
            else { tablo2[filteredCount][0] = tablo[filterIndex][0];  tablo2[filteredCount][1] = tablo[filterIndex][1];   tablo2[filteredCount][2] = tablo[filterIndex][2];   filterIndex++;  filteredCount++;   EnSonKulTabloyuFiltrele(); } }
        else {
            ArrayList<ItemEnSon> itemArrayList = new ArrayList<>();GridView mListViewEnSon = (GridView)findViewById(R.id.mListViewenSon);
            // enSonCount only rises, so the recent row keeps the most columns it has had since
            // this screen started, each 250 pixels wide.
            if (enSonCount <= filteredCount) {enSonCount = filteredCount;} mListViewEnSon.setLayoutParams(new LinearLayout.LayoutParams(enSonCount*250, LinearLayout.LayoutParams.WRAP_CONTENT));mListViewEnSon.setNumColumns(enSonCount);
            // Placeholder rows whose name is "0" are left out of the adapter's list.
            for (int i = 0; i < enSonCount; i++) {if (!tablo2[i][0].equals("0")){
                itemArrayList.add(new ItemEnSon(tablo2[i][0],tablo2[i][1],tablo2[i][2]));   }}
            MyAdapter myAdapter = new MyAdapter(this, R.layout.icon_layout,itemArrayList);
            mListViewEnSon.setAdapter(myAdapter);
            // Opens the row's link with the Enler extra, without an interstitial and without
            // finishing this screen, then records the visit in both lists, which rebuilds both
            // rows.
            mListViewEnSon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.i(TAG, "En SON: "+tablo2[position][0]);pos=position;
                    Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                    i.putExtra("siteLink",tablo2[pos][2]); i.putExtra("Enler","Enler");
                    Animatoo.animateSwipeLeft(MainActivity.this);
                    startActivity(i); EnCokKullanılan(tablo2[position][0],tablo2[position][1],tablo2[position][2]);
                    EnSonKullanılan(tablo2[position][0],tablo2[position][1],tablo2[position][2]);
                }
            });
        } }

    /**
     * Writes an empty KulAd value into the main preference file.
     */
    private void VeriEkle(){
        SharedPreferences veri = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);
        SharedPreferences.Editor editor = veri.edit();

        editor.putString("KulAd", "");
        editor.commit();

    }
    private void VeriOku(){
        SharedPreferences tercihler = getSharedPreferences(getString(R.string.FileName), MODE_PRIVATE);

        String okunanAd = tercihler.getString("ref","null");

    }

    // (ÇIKIŞ YAPILSIN DIALOGU)
    public void cikisyapilsinmi() {
        // Shows a non-cancelable dialog with two choices: btnTekrarDene ends the app and btnCik
        // only closes the dialog.
        Dialog myDialog1;myDialog1=new Dialog(this);myDialog1.setContentView(R.layout.cikis_yapiliyor);
        Button btnTekrarDene = (Button)myDialog1.findViewById(R.id.btnTekrarDene);
        btnTekrarDene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the task to the background before killing the process, so the screen does
                // not flash back while the process ends.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        Button btnCik = (Button)myDialog1.findViewById(R.id.btnCik); btnCik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {myDialog1.dismiss(); }
        });
        myDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog1.setCancelable(false);
        myDialog1.show();
    }
    // (ALT MENÜ) AÇIYOR
    public void Altmenu() {
        final ImageView imgFavori = (ImageView) findViewById(R.id.imgFavori);
        final ImageView imgMenu = (ImageView) findViewById(R.id.imgMenu);
        final ImageView imgHome = (ImageView) findViewById(R.id.imgHome);
        final ImageView imgYenile = (ImageView) findViewById(R.id.imgYenile);
        final ImageView kapat = (ImageView) findViewById(R.id.kapat);

        // Each tap adds to the shared Reklam1 counter. On every third tap AltMenuActivity waits
        // for the interstitial to close if one has loaded; otherwise it opens at once.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("Reklam1",MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                int sayi=preferences.getInt("Reklam1",0);
                sayi++;editor.putInt("Reklam1",sayi);editor.commit();
                Log.i(TAG, "imgMenu="+sayi);
                if (sayi % 3==0){
                    editor.clear().commit();
                    if (reklam_yuklendi){reklam4= true;interstitial.show();}else {
                        Intent i = new Intent(MainActivity.this.getApplicationContext(),AltMenuActivity.class);
                        startActivity(i);
                        Animatoo.animateSwipeLeft(MainActivity.this);
                        finish();
                    }
                }else {
                    Intent i = new Intent(MainActivity.this.getApplicationContext(),AltMenuActivity.class);
                    startActivity(i);
                    Animatoo.animateSwipeLeft(MainActivity.this);
                    finish();
                }

            }
        });
        imgFavori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("Reklam1",MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                int sayi=preferences.getInt("Reklam1",0);
                sayi++;editor.putInt("Reklam1",sayi);editor.commit();
                Log.i(TAG, "imgFavori="+sayi);
                if (sayi % 3==0){
                    editor.clear().commit();
                    if (reklam_yuklendi){reklam3= true;interstitial.show();}else {
                        Intent i = new Intent(MainActivity.this.getApplicationContext(),Favori.class);
                        startActivity(i);
                        Animatoo.animateSwipeLeft(MainActivity.this);
                        finish();
                    }
                }else {
                    Intent i = new Intent(MainActivity.this.getApplicationContext(),Favori.class);
                    startActivity(i);
                    Animatoo.animateSwipeLeft(MainActivity.this);
                    finish();
                }
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("Reklam1",MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                int sayi=preferences.getInt("Reklam1",0);
                sayi++;editor.putInt("Reklam1",sayi);editor.commit();
                Log.i(TAG, "imgHome="+sayi);
                if (sayi % 3==0){
                    editor.clear().commit();
                    // The category menu is a dialog on this same screen, so after the interstitial
                    // it is opened through reklam5 rather than by starting an activity.
                    if (reklam_yuklendi){reklam5= true;interstitial.show();}else {
                        MenuKategori();

                    }
                }else {
                    MenuKategori();
                }
            }
        });

        imgYenile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts this screen with its own intent and no transition, so onCreate reloads
                // everything from preferences and the database.
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);

            }
        });

        kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cikisyapilsinmi();
            }
        });
    }



    /**
     * Loads the Menu/Popular node into the one-row popular grid. The constructor starts the
     * listener at once, so the grid fills as soon as data arrives.
     */
    public class FirebaseHelper2
    {
        DatabaseReference db;
        Boolean saved;
        Context c;
        GridView mListPopuler;
        ArrayList<MyModel> siteler=new ArrayList<>();
        /*
        PASS DB REFERENCE
         */
        public FirebaseHelper2(DatabaseReference db,Context c,GridView mListPopuler) {
            this.db = db;
            this.c=c;
            this.mListPopuler=mListPopuler;
            retrieve();
        }

        /*
        Saves a model under Menu/Popular
         */

        public Boolean save(MyModel site)
        {
            if(site==null)
            {
                saved=false;
            }else
            {
                try
                {
                    // push on the root only supplies a fresh unique key; the model is then written
                    // under Menu/Popular with that key. A true result means setValue did not
                    // throw, not that the server has stored it.
                    String k=db.push().getKey();
                    db.child("Menu/Popular").child(k).setValue(site);
                    saved=true;

                }catch (DatabaseException e)
                {
                    e.printStackTrace();
                    saved=false;
                }
            }

            return saved;
        }

        /*
        this method retrieves the sites from firebase
         */
        public ArrayList<MyModel> retrieve()
        {
            // addValueEventListener keeps firing on every later change. Each time, the list is
            // cleared and refilled in snapshot order. siteler is the same list the adapter holds,
            // so clearing it also empties what the grid shows.
            db.child("Menu/Popular").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Each snapshot rebuilds the list from scratch, so a deleted child drops out
                    // of the row too.
                    siteler.clear();
                    if (dataSnapshot.exists()){
                        if (dataSnapshot.getChildrenCount()>0)
                        {
                            for (DataSnapshot ds : dataSnapshot.getChildren())
                            {
                                MyModel site = ds.getValue(MyModel.class);
                                siteler.add(site);
                            }
                            // The new adapter and layout are applied 10 ms later on the main
                            // thread, from a Handler made on the thread that delivered the
                            // snapshot.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run(){
                                    adapter2 = new CustomAdapter2(c,siteler);
                                    mListPopuler.setAdapter(adapter2);
                                    // One column per site and 165 pixels per site: 6 popular sites
                                    // make the grid 990 wide inside its scroll view.
                                    int popularData = siteler.size()*165; mListPopuler.setLayoutParams(new LinearLayout.LayoutParams(popularData,LinearLayout.LayoutParams.WRAP_CONTENT));mListPopuler.setNumColumns(siteler.size());
                                }
                            }, 10);
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }}}
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError)
                {
                    Log.d("mTAG", databaseError.getMessage());
                    Toast.makeText(c,"ERROR " + databaseError.getMessage(),Toast.LENGTH_LONG).show();
                }
            });
            return siteler;
        }

    }

    /**
     * Binds the popular sites as icon-only cells. A tap behaves like a tap in the category grid,
     * apart from the Games extra.
     */
    class CustomAdapter2 extends BaseAdapter
    {
        Context c;
        ArrayList<MyModel> siteler;

        public CustomAdapter2(Context c,ArrayList<MyModel> siteler) {
            this.c=c;
            this.siteler = siteler;
        }

        @Override
        public int getCount()
        {
            return siteler.size();
        }

        @Override
        public Object getItem(int position)
        {
            return siteler.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            if (convertView==null)
            {
                // A recycled cell is reused as it is; only its icon and click listener are
                // replaced below.
                convertView= LayoutInflater.from(c).inflate(R.layout.icon_pop_layout,parent,false);
            }

            final ImageView siteIcon = (ImageView) convertView.findViewById(R.id.siteIcon);

            final MyModel s= (MyModel) this.getItem(position);
            final String siteIcon2 = s.getSiteIcon();

            int width = 40;
            int height = 40;
            // Icons are resized to 40 by 40 and rounded with a radius of 40. If loading fails, the
            // ic_search drawable is set as the cell's background.
            Picasso.with(MainActivity.this).load(siteIcon2).resize(width, height).transform(new RoundedCornersTransformation(40,0)).into(siteIcon, new Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError() {
                    siteIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_search));
                }});
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Visits are recorded before the connectivity check, so a tap while offline
                    // still counts in both lists.
                    EnCokKullanılan(s.siteName,s.siteIcon,s.siteLink);
                    EnSonKullanılan(s.siteName,s.siteIcon,s.siteLink);
                    // link and SiteAdi are stored in fields rather than locals because onAdClosed
                    // reads them if the interstitial is shown.
                    link= s.getSiteLink();SiteAdi=s.getSiteName();ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    // With no active connected network the tap only opens the connection dialog
                    // and the Reklam1 counter is left unchanged.
                    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()){
                        SharedPreferences preferences = getSharedPreferences("Reklam1",MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        int sayi=preferences.getInt("Reklam1",0);
                        sayi++;editor.putInt("Reklam1",sayi);editor.commit();
                        Log.i(TAG, "Reklam2");

                        // Every third counted tap tries the interstitial; with reklam2 set,
                        // onAdClosed opens the site, and without a loaded ad the site opens at
                        // once.
                        if (sayi % 3==0){
                            editor.clear().commit();
                            if (reklam_yuklendi){reklam2= true;interstitial.show();}else {
                                Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                                i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);
                                startActivity(i);
                                Animatoo.animateSwipeLeft(MainActivity.this);
                                finish();
                            }
                        }else {
                            Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                            i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);
                            startActivity(i);
                            Animatoo.animateSwipeLeft(MainActivity.this);
                            finish();
                        }

                    }else {
                        dialogInternet();
                    }
                }
            });

            return  convertView;
        }

    }
    /**
     * Loads the current category's sites, at Menu plus kategori, into the main grid. search
     * filtering reads siteler here as the unfiltered list.
     */
    public class FirebaseHelper
    {
        DatabaseReference db;
        Boolean saved;
        Context c;
        GridView mListView;
        ArrayList<MyModel> siteler=new ArrayList<>();
        DatabaseReference sorgu;
        ValueEventListener dinleyici;
        /*
        PASS DB REFERENCE
         */
        public FirebaseHelper(DatabaseReference db,Context c,GridView mListView) {
            this.db = db;
            this.c=c;
            this.mListView=mListView;
            retrieve();
        }

        /*
        Saves a model under the current category
         */

        public Boolean save(MyModel site)
        {
            if(site==null)
            {
                saved=false;
            }else
            {
                try
                {
                    // push on the root only supplies a unique key; the model is written under the
                    // current category's node. A true result means setValue did not throw.
                    String k=db.push().getKey();
                    db.child("Menu/"+kategori).child(k).setValue(site);
                    saved=true;

                }catch (DatabaseException e)
                {
                    e.printStackTrace();
                    saved=false;
                }
            }

            return saved;
        }

        /*
        this method retrieves the sites from firebase
         */
        public ArrayList<MyModel> retrieve()
        {
            // The path is built from kategori at call time, so a category change needs a new
            // retrieve. The listener of the previous retrieve is removed first, so only the
            // current category fills the grid.
            if (dinleyici!=null){sorgu.removeEventListener(dinleyici);}
            sorgu=db.child("Menu/"+kategori);
            // The listener and its query are kept so the next retrieve and onDestroy can remove
            // exactly this one.
            dinleyici=sorgu.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    siteler.clear();
                    if (dataSnapshot.exists()){
                        if (dataSnapshot.getChildrenCount()>0)
                        {
                            for (DataSnapshot ds : dataSnapshot.getChildren())
                            {
                                MyModel site = ds.getValue(MyModel.class);
                                siteler.add(site);
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run(){
                                    adapter = new CustomAdapter(c,siteler);
                                    mListView.setAdapter(adapter);
                                    // Rows of four cells at 56 pixels each, rounded up: 9 sites
                                    // give ceil(2.25) = 3 rows and a height of 3 * 4 * 56 = 672.
                                    // The cast applies to the ceil result, before the
                                    // multiplication.
                                    int size = (int) Math.ceil(siteler.size()/4.0)*4*56;
                                    mListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,size));
                                }
                            }, 10);
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }}}
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError)
                {
                    Log.d("mTAG", databaseError.getMessage());
                    Toast.makeText(c,"ERROR " + databaseError.getMessage(),Toast.LENGTH_LONG).show();
                }
            });
            return siteler;
        }
    }

    /**
     * Binds the category's sites as named icon cells and handles the search filter. Its list
     * starts out as the helper's own list object until filter replaces it.
     */
    class CustomAdapter extends BaseAdapter
    {
        Context c;
        ArrayList<MyModel> siteler;

        public CustomAdapter(Context c,ArrayList<MyModel> siteler)
        {
            this.c=c;
            this.siteler=siteler;
        }

        @Override
        public int getCount()
        {
            return siteler.size();
        }

        @Override
        public Object getItem(int position)
        {
            return siteler.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            if (convertView==null)
            {
                convertView= LayoutInflater.from(c).inflate(R.layout.icon_layout,parent,false);
            }

            TextView name = (TextView) convertView.findViewById(R.id.siteName);
            final ImageView siteIcon = (ImageView) convertView.findViewById(R.id.siteIcon);

            // Each cell shows the site's name and loads its icon at full size; on a load failure
            // the ic_search drawable becomes the cell's background.
            final MyModel s= (MyModel) this.getItem(position);
            name.setText(s.getSiteName());
            final String siteIcon2 = s.getSiteIcon();

            Picasso.with(MainActivity.this).load(siteIcon2).into(siteIcon, new Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError() {
                    siteIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_search));
                }});
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both lists are updated first, so even an offline tap is recorded.
                    EnCokKullanılan(s.siteName,s.siteIcon,s.siteLink);
                    EnSonKullanılan(s.siteName,s.siteIcon,s.siteLink);
                    link= s.getSiteLink();SiteAdi=s.getSiteName();ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()){
                        SharedPreferences preferences = getSharedPreferences("Reklam1",MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        int sayi=preferences.getInt("Reklam1",0);
                        sayi++;editor.putInt("Reklam1",sayi);editor.commit();
                        Log.i(TAG, "Reklam1="+sayi);

                        // Every third counted tap shows the loaded interstitial and leaves the
                        // opening to onAdClosed through reklam1; the other taps, or a tap with
                        // nothing loaded, open WebActivity at once and finish this screen.
                        if (sayi % 3==0){
                            editor.clear().commit();
                            if (reklam_yuklendi){reklam1= true;interstitial.show();}else {
                                // Sites in the Games category also get a Games extra. kategoriAdı
                                // holds Games, so the extra's value is that same text.
                                if (kategori.equals("Games")){
                                    Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                                    i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);i.putExtra("Games",kategoriAdı);
                                    startActivity(i);
                                    Animatoo.animateSwipeLeft(MainActivity.this);
                                    finish();
                                }else {
                                    Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                                    i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);
                                    startActivity(i);
                                    Animatoo.animateSwipeLeft(MainActivity.this);
                                    finish();
                                }
                            }
                        }else {
                            if (kategori.equals("Games")){
                                Log.i(TAG, "Reklam11="+"Games");
                                Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                                i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);i.putExtra("Games",kategoriAdı);
                                startActivity(i);
                                Animatoo.animateSwipeLeft(MainActivity.this);
                                finish();
                            }else {
                                Log.i(TAG, "Reklam11="+"GamesDeğil");
                                Intent i = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                                i.putExtra("siteLink",link);i.putExtra("siteAdi",SiteAdi);
                                startActivity(i);
                                Animatoo.animateSwipeLeft(MainActivity.this);
                                finish();
                            }
                        }

                    }else {
                        dialogInternet();
                    }
                }
            });
            return  convertView;
        }

        /**
         * Case-insensitive substring match on site name, lower-cased with the default locale. It
         * always starts from the category's full list, which helper.retrieve keeps, so an edited
         * query widens the result again.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase();ArrayList<MyModel> newList = new ArrayList<>();

            for (MyModel site : helper.siteler) {
                if (site.getSiteName().toLowerCase().contains(charText)) {
                    newList.add(site);
                }
            }
            // Replacing the field detaches this adapter from helper.siteler. From then on the grid
            // shows the new list until a retrieve installs a fresh adapter.
            siteler = newList;
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Releases the category's listener, so a restarted screen does not leave it behind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // helper.sorgu and dinleyici were set by the constructor's first retrieve, so both hold
        // the listener that is active now.
        helper.sorgu.removeEventListener(helper.dinleyici);
    }
    @Override
    public void onBackPressed() {
        // A second back press within two seconds of the first sends the task back and kills the
        // process; a single press only shows exit_notu.
        if (doubleBackToExitPressedOnce) {
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_notu), Toast.LENGTH_SHORT).show();

        // The handler runs on the main looper, so the reset lands on the UI thread two seconds
        // after the first press.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    // İNTERNET KONTROL
    private void internetKontrol() {
        // Checks for an active, connected network. If there is none, the connection dialog opens;
        // when online it does nothing.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()){

        }else {
            dialogInternet();
        }
    }
    /**
     * Non-cancelable, so the user must choose: btnTekrarDene checks again and reopens the dialog
     * while still offline, and btnCik goes to the home screen and finishes this activity.
     */
    public void dialogInternet() {
        Dialog myDialog4;myDialog4=new Dialog(this);myDialog4.setContentView(R.layout.internet_kontrol);
        Button btnTekrarDene = (Button)myDialog4.findViewById(R.id.btnTekrarDene);btnTekrarDene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {myDialog4.dismiss();internetKontrol();}});
        Button btnCik = (Button)myDialog4.findViewById(R.id.btnCik); btnCik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {myDialog4.dismiss();
                // A MAIN intent with the HOME category brings up the launcher; NEW_TASK is set on
                // that intent before starting it.
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory( Intent.CATEGORY_HOME );
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);startActivity(homeIntent);finish();
            }
        });
        myDialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));myDialog4.setCancelable(false);myDialog4.show();
    }
    //DİL SEÇ
    private void dilSec(){
        // Offers eleven languages. A choice saves and applies its code, then restarts this screen
        // so the layout is inflated in that language.
        Dialog myDialog3;myDialog3=new Dialog(this);myDialog3.setContentView(R.layout.dil_sec);
        ImageView imgklsr =  (ImageView) myDialog3.findViewById(R.id.kapat);
        TextView txtDil = (TextView)  myDialog3.findViewById(R.id.dilsec); txtDil.setText(R.string.dilseç);
        // setCancelable(false) further down overrides this, so back or an outside tap does not
        // close the dialog; only the close icon or a language choice does.
        myDialog3.setCancelable(true);
        final LinearLayout ingilizce = (LinearLayout) myDialog3.findViewById(R.id.ingilizce);
        final LinearLayout almanca = (LinearLayout) myDialog3.findViewById(R.id.almanca);
        final LinearLayout ispanyolca = (LinearLayout) myDialog3.findViewById(R.id.ispanyolca);
        final LinearLayout fransizca = (LinearLayout) myDialog3.findViewById(R.id.fransizca);
        final LinearLayout turkce = (LinearLayout) myDialog3.findViewById(R.id.turkce);
        final LinearLayout rusca = (LinearLayout) myDialog3.findViewById(R.id.rusca);
        final LinearLayout portekizce = (LinearLayout) myDialog3.findViewById(R.id.portekizce);
        final LinearLayout italyanca = (LinearLayout) myDialog3.findViewById(R.id.italyanca);
        final LinearLayout cince = (LinearLayout) myDialog3.findViewById(R.id.cince);
        final LinearLayout hintce = (LinearLayout) myDialog3.findViewById(R.id.hintce);
        final LinearLayout arapca = (LinearLayout) myDialog3.findViewById(R.id.arapca);

        imgklsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog3.dismiss();
            }
        });

        ingilizce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restart reuses this screen's intent with no animation, and onCreate then
                // applies the saved language again before inflating.
                setLocale("en");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        almanca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("de");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        ispanyolca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("es");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        fransizca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("fr");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        turkce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("tr");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        rusca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("ru");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        portekizce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("pt");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        italyanca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("it");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        cince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("zh");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        hintce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("hi");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });
        arapca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("ar");
                Intent intent = getIntent();
                overridePendingTransition(0,0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
            }
        });

        myDialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog3.setCancelable(false);
        myDialog3.show();
    }
    /**
     * Sets the JVM default locale and updates the base context's resources with a configuration
     * using that locale. The code is saved under My_Lang in Settings so secilmisUygulamaDili can
     * apply it again on the next start.
     */
    private void setLocale(String lang){
        Locale locale = new Locale(lang);Locale.setDefault(locale);Configuration config = new Configuration();
        config.locale = locale;getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        // apply writes in the background, unlike the commit calls elsewhere, but the restart that
        // follows reads the value from the in-memory preferences.
        SharedPreferences.Editor editör = getSharedPreferences("Settings",MODE_PRIVATE).edit();
        editör.putString("My_Lang",lang);editör.apply();
    }
    /**
     * Reapplies the language code saved by setLocale. Before one is saved, the device's language
     * stays.
     */
    private void secilmisUygulamaDili() {
        SharedPreferences prefs = getSharedPreferences("Settings",MODE_PRIVATE);
        String dil = prefs.getString("My_Lang","");
        if (!dil.equals("")){setLocale(dil);}
    }

}
