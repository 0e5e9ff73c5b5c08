/*
 * Side menu screen. onCreate first reapplies any stored language code, then inflates the layout,
 * binds each button to a handler method and adds a banner ad. Handlers either open another screen
 * or link through intents, or show a dialog. The dialog choices write SharedPreferences (language,
 * password, a counter file) and then restart, finish or end the app. Lasting choices live in
 * preferences rather than in fields, so a relaunched instance picks up a new language in onCreate.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class AltMenuActivity extends AppCompatActivity {
    /**
     * Log tag for the rating flow; instagramaGit logs under the same text, written there as a
     * literal.
     */
    private static final String TAG = "tagmesaj";
    /**
     * Menu buttons, each bound in onCreate to one handler method; inside dilSec, locals named
     * kapat and dilsec shadow two of these fields.
     */
    Button sifre, dilsec, favori, gizlilik, puan, dahafazlauy, paylas, iletisim, kapat;
    /**
     * Clickable row that opens the store page through androidd().
     */
    LinearLayout androidd;
    TextView isim;
    ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView: the stored language is pushed into the resources first,
        // so the layout inflates with strings in that language. Calling it after inflation would
        // leave the old language on screen until the next relaunch.
        secilmisUygulamaDili();
        setContentView(R.layout.activity_alt_menu);
        sifre = findViewById(R.id.sifre);
        dilsec = findViewById(R.id.dilsec);
        favori = findViewById(R.id.favori);
        gizlilik = findViewById(R.id.gizlilik);
        puan = findViewById(R.id.puan);
        dahafazlauy = findViewById(R.id.dahafazlauygulama);
        paylas = findViewById(R.id.paylas);
        iletisim = findViewById(R.id.iletisim);
        kapat = findViewById(R.id.kapat);
        androidd = findViewById(R.id.androidd);
        isim = findViewById(R.id.isim);
        logo = findViewById(R.id.logo);
        // Listeners only forward to the handler methods below, so behavior changes belong in those
        // methods.
        sifre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sifreislemleri();
            }
        });
        dilsec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dilSec();
            }
        });
        favori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favori();
            }
        });
        gizlilik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gizlilikPolitikasi();
            }
        });
        puan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingbar();
            }
        });
        dahafazlauy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dahaFazlaUygulama();
            }
        });
        paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paylas();
            }
        });
        iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instagramaGit();
            }
        });
        kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cikisyapilsinmi();
            }
        });
        androidd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidd();
            }
        });
        // The name text and the logo share one target, anasayfa.
        isim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anasayfa();
            }
        });
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anasayfa();
            }
        });
        // Added last, after the layout is set, because it needs the banner1 container from that
        // layout.
        bannerReklam();
    }

    /**
     * Builds a standard banner in code rather than in the layout and places it in the banner1
     * container.
     */
    private void bannerReklam() {
        // The ad unit id is read from preferences rather than written in code; with nothing
        // stored, the default empty string is what reaches setAdUnitId.
        SharedPreferences bannerSettings = getSharedPreferences("BannerKAYDET", Context.MODE_PRIVATE);
        String bannerVald = bannerSettings.getString("BannerVERI", "");
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerVald);
        LinearLayout linearLayout = findViewById(R.id.banner1);
        linearLayout.addView(adView);
        // The request registers one device id as a test device, so that device is served test ads
        // instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Shows a language picker with eleven rows. Each row stores its two-letter code through
     * setLocale and relaunches this activity with its own starting intent, so onCreate reapplies
     * the code and every string is reloaded.
     */
    private void dilSec() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dil_sec);
        // These locals shadow the fields of the same names; inside this method they refer to the
        // dialog's views, not the menu's buttons.
        final ImageView kapat = dialog.findViewById(R.id.kapat);
        final TextView dilsec = dialog.findViewById(R.id.dilsec);
        dilsec.setText(R.string.dilseç);
        // Replaced by setCancelable(false) before show, so only the close icon or a language row
        // closes this dialog.
        dialog.setCancelable(true);
        final LinearLayout ingilizce = dialog.findViewById(R.id.ingilizce);
        final LinearLayout almanca = dialog.findViewById(R.id.almanca);
        final LinearLayout ispanyolca = dialog.findViewById(R.id.ispanyolca);
        final LinearLayout fransizca = dialog.findViewById(R.id.fransizca);
        final LinearLayout turkce = dialog.findViewById(R.id.turkce);
        final LinearLayout rusca = dialog.findViewById(R.id.rusca);
        final LinearLayout portekizce = dialog.findViewById(R.id.portekizce);
        final LinearLayout italyanca = dialog.findViewById(R.id.italyanca);
        final LinearLayout cince = dialog.findViewById(R.id.cince);
        final LinearLayout hintce = dialog.findViewById(R.id.hintce);
        final LinearLayout arapca = dialog.findViewById(R.id.arapca);

        kapat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Every row follows this relaunch pattern. It saves the locale and reuses the intent that
        // started this activity with FLAG_ACTIVITY_NO_ANIMATION. It wraps finish in
        // overridePendingTransition(0, 0) so the restart shows no transition. For example, tapping
        // here stores "en", and the new instance's onCreate calls setLocale("en") before
        // inflating.
        ingilizce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("en");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });

        almanca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("de");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        ispanyolca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("es");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        fransizca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("fr");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        turkce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("tr");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        rusca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("ru");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        portekizce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("pt");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        italyanca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("it");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        cince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("zh");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        hintce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("hi");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
        arapca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("ar");
                Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Applies a language code in two places: the process default Locale and the base context's
     * resource configuration, so later getString calls and inflations use it. The code is then
     * saved under My_Lang in the Settings file. apply writes it in the background, and
     * secilmisUygulamaDili reads it back on the next onCreate.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * On a first launch the stored code is empty, and the device's language is left in place.
     */
    private void secilmisUygulamaDili() {
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        // An empty value means nothing has been stored yet. Any saved code, such as "de", goes
        // through setLocale, which also writes the same code back.
        if (!language.equals("")) {
            setLocale(language);
        }
    }

    /**
     * Opens the Favori activity without finishing this one, so back returns to this menu.
     */
    public void favori() {
        final Intent intent = new Intent(getApplicationContext(), Favori.class);
        startActivity(intent);
        // Must follow startActivity, because it sets the pending transition for that launch.
        Animatoo.animateSwipeLeft(this);//animation
    }

    /**
     * Opens the URI held in the star_app string with whatever app handles ACTION_VIEW for it.
     */
    public void androidd() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.star_app)));
        startActivity(intent);
    }

    /**
     * Shares the share_text string as plain text through the system chooser; the subject and the
     * chooser title are empty strings.
     */
    public void paylas() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * Opens the URI held in the developer_console string with ACTION_VIEW.
     */
    public void dahaFazlaUygulama() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_console)));
        startActivity(intent);

    }

    /**
     * Passes the policy address to WebActivity in the siteLink extra, then finishes this menu, so
     * back from the web page does not come here.
     */
    public void gizlilikPolitikasi() {
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("siteLink", "https://privacy-policy.example/");
        startActivity(intent);
        finish();
    }

    /**
     * Starts MainActivity without finishing this one; onBackPressed adds the finish.
     */
    public void anasayfa() {
        final Intent al = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(al);
        Animatoo.animateSwipeLeft(this);//animation
    }

    /**
     * Opens the contact address stored under IletisimVERI. The first intent is pinned to the
     * Instagram app's package. If that app is absent, startActivity throws
     * ActivityNotFoundException and the same URI is opened without a package, so any other handler
     * can take it.
     */
    public void instagramaGit() {
        SharedPreferences iletisimSettings = getSharedPreferences("IletisimKAYDET", Context.MODE_PRIVATE);
        String iletisimVald = iletisimSettings.getString("IletisimVERI", "");
        Log.i("tagmesaj", iletisimVald);
        Uri uri = Uri.parse(iletisimVald);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.instagram.android");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(iletisimVald)));
        }
    }

    /**
     * Exit confirmation. It is not cancelable, so only its two buttons close it.
     */
    public void cikisyapilsinmi() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cikis_yapiliyor);
        // The button with id btnTekrarDene is the confirm choice here, and btnCik is the one that
        // keeps the app open.
        final Button evet = (Button)dialog.findViewById(R.id.btnTekrarDene);
        final Button hayir = (Button)dialog.findViewById(R.id.btnCik);
        evet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The task is sent to the background first. killProcess then ends the whole
                // process, not just this activity, so every open screen of the app goes with it.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        });
        hayir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Rating prompt built from the rating_bar layout. On Ok, a rating of at least 4.2 opens the
     * store page, and anything lower offers contact through BizimleIletisim: 4.5 goes to the
     * store, 4.0 to the contact dialog. No thanks clears the Sayac preferences.
     */
    public void ratingbar() {
        // Falls back to the store page only while no inflater has been obtained
        boolean inflaterYok = true;
        try {
            Log.i(TAG,"Girdi:1");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater factory = null;
            // From API 23 on, the inflater is fetched and the fallback flag cleared. On older
            // versions factory stays null, so inflate throws, the catch only prints the trace, and
            // the flag check after the try sends the user straight to the store.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                inflaterYok = false;
                Log.i(TAG,"Girdi:2");
            }
            View view = factory.inflate(R.layout.rating_bar, null);
            final RatingBar ratingBar  = view.findViewById(R.id.ratingBar);
            builder.setTitle(R.string.puan);
            builder.setMessage(R.string.bizepuanvermekistermisin);
            builder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Float valueRatingint = ratingBar.getRating();

                            // The threshold is compared against the float rating, so 4.0 falls
                            // below it and 4.5 passes.
                            if (valueRatingint >= 4.2){
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.star_app)));
                                startActivity(intent);
                            }else {
                                BizimleIletisim();
                                dialog.dismiss();
                            }
                        }
                    });
            builder.setNegativeButton(R.string.nothanks,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences prefs = getSharedPreferences("Sayac", MODE_PRIVATE);
                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            // clear().commit() removes every key in the Sayac file and writes
                            // synchronously, before the dialog is dismissed.
                            prefsEditor.clear().commit();
                            dialog.dismiss();
                        }
                    });
            // With cancel disabled, the dialog closes only through its Ok or No thanks button.
            builder.setCancelable(false);
            builder.setView(view);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try in every case; once a dialog has been built on API 23 or later, the
        // flag is false and nothing more happens.
        if (inflaterYok) {
            Log.i(TAG,"Girdi:3");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.star_app)));
            startActivity(intent);
        }
    }

    /**
     * Asks whether the user wants to get in touch. Yes runs instagramaGit and then dismisses; no
     * only dismisses. Unlike the other dialogs here, it can also be cancelled with back.
     */
    public void BizimleIletisim() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_iletisimegecmek_istermisin);
        final TextView txtName = dialog.findViewById(R.id.txtName);
        final ImageView imgIcon = dialog.findViewById(R.id.imgIcon);
        final TextView btnHayir = dialog.findViewById(R.id.btnHayir);
        final TextView btnEvet = dialog.findViewById(R.id.btnEvet);

        btnHayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnEvet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instagramaGit();
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Password options dialog. Its buttons depend on the value stored under password in PREFS:
     * with an empty value only the first-password button shows and the linearlayout group is
     * hidden; with any stored value the reverse.
     */
    public void sifreislemleri() {
        SharedPreferences settings = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        final String sifrekayit = settings.getString("password", "");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.sifre_islemleri);
        final TextView iptal = dialog.findViewById(R.id.iptal);
        final LinearLayout linearLayout = dialog.findViewById(R.id.linearlayout);
        final Button sifredegistir = dialog.findViewById(R.id.sifredegistir);
        final Button sifresil = dialog.findViewById(R.id.sifresil);
        final Button ilkSifre = dialog.findViewById(R.id.ilksifre);
        // Stored value decides which buttons are visible.
        if (sifrekayit.equals("")) {
            linearLayout.setVisibility(View.GONE);
        } else {
            ilkSifre.setVisibility(View.GONE);
        }

        // The dialog is dismissed before the activity finishes, so its window is not left attached
        // to a finishing activity. SifreOlusturActivity receives the sifredegistir extra.
        sifredegistir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                final Intent al = new Intent(getApplicationContext(), SifreOlusturActivity.class);
                al.putExtra("sifredegistir", "ŞifreDeğiştir");
                startActivity(al);
                Animatoo.animateSwipeLeft(AltMenuActivity.this);//animation
                finish();
            }
        });
        // Deleting keeps the user on this screen. It writes a fixed marker under ilkpassword in
        // ilkPREFS and empties password, so the next opening of this dialog shows the
        // first-password button again.
        sifresil.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences.Editor editor1 = getSharedPreferences("ilkPREFS", MODE_PRIVATE).edit();
                editor1.putString("ilkpassword", "ilkşifresilindi");
                editor1.apply();
                SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.apply();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.şifresilindi), Toast.LENGTH_SHORT).show();
            }
        });
        // Same target activity as changing, but with the yenişifre and ilkşifre extras; here the
        // swipe transition is requested before startActivity.
        ilkSifre.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                final Intent al = new Intent(getApplicationContext(), SifreOlusturActivity.class);
                al.putExtra("yenişifre", "YeniŞifre");
                al.putExtra("ilkşifre", "İlkŞifre");
                Animatoo.animateSwipeLeft(AltMenuActivity.this);//animation
                startActivity(al);
                finish();
            }
        });
        iptal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Starts MainActivity and then lets the default handling finish this activity, so back lands
     * on the main screen instead of whatever lay below.
     */
    @Override
    public void onBackPressed() {
        anasayfa();
        super.onBackPressed();
    }
}
