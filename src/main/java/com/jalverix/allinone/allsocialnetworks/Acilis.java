/*
 * Shows a splash screen that waits for remote settings from a Firebase Realtime Database before
 * sending the user on. onCreate attaches six value listeners to nodes under the database URL; each
 * stores its node's value in a field, and some also set a gate flag, save the value to
 * SharedPreferences or change the maintenance text and update button. After a 3000 ms delay the
 * exit animations run, and when the upward animation ends a saved password leads to
 * SifreliGirisActivity; otherwise internetKontrol checks the connection and, once the maintenance,
 * update, interstitial and banner flags are all true, Giris opens MainActivity. Flags can arrive
 * before or after the animation ends, so each listener that sets a flag calls yenidenKontrol,
 * which reruns internetKontrol only after animasyonBitti is set. onDestroy drops the pending
 * delayed start and all six listeners.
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
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

public class Acilis extends AppCompatActivity {
    /**
     * Delay in milliseconds before the exit animations start. It is static and not final, so one
     * value is shared by every instance and could be changed at runtime.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private static final String TAG = "AÇILIŞ";
    TextView appName;
    String fireGuncelle;
    ImageView imageView;
    LottieAnimationView lottieAnimationView;
    ImageView splashImg;
    TextView txtBakim;
    ImageView logo = null;
    /**
     * Database references are kept so onDestroy can detach the listeners. linkRef and bakimRef are
     * also used for one-off re-reads.
     */
    private Firebase bakimRef = null;
    private Firebase guncelleRef = null;
    private Firebase linkRef = null;
    private Firebase gecisRef = null;
    private Firebase bannerRef = null;
    private Firebase iletisimRef = null;
    /**
     * Each holds the node value as text from String.valueOf. An absent node yields the four-letter
     * text "null", not a Java null.
     */
    String fireBakım = null;
    String fireLink = null;
    String fireGecis = null;
    String fireBanner = null;
    String fireBizimleIletisim = null;
    Button btnGuncelle = null;
    /**
     * Gate flags. internetKontrol opens MainActivity only when bakım, guncelleme, fireGECIS and
     * fireBANNER are all true.
     */
    boolean bakım = false;
    boolean guncelleme = false;
    boolean fireGECIS = false;
    boolean fireBANNER = false;
    boolean reklam = false;
    /**
     * Set once the exit animation has ended without a saved password, so that a flag arriving
     * later runs internetKontrol again.
     */
    boolean animasyonBitti = false;
    /**
     * Created when the activity is constructed, so it posts to the main thread. onDestroy clears
     * it.
     */
    Handler handler = new Handler();
    /**
     * The listener objects returned by addValueEventListener are kept so the same instances can be
     * removed later or passed to single-value reads.
     */
    private ValueEventListener bakimDinleyici, guncelleDinleyici, linkDinleyici;
    private ValueEventListener gecisDinleyici, bannerDinleyici, iletisimDinleyici;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acilis);
        // Each call attaches a persistent listener that fires again whenever its node changes, not
        // only once at startup.
        FireBakim();
        FireGuncelle();
        FireLink();
        FireBanner();
        FireGecis();
        FireBizimleIletisim();
        Log.d("TAGMESAJ", "açılış kontrol");
        logo = findViewById(R.id.logo);
        appName = findViewById(R.id.app_name);
        splashImg = findViewById(R.id.img);
        lottieAnimationView = findViewById(R.id.lottie);
        txtBakim = findViewById(R.id.txtBakim);
        btnGuncelle = findViewById(R.id.btnGuncelle);
        // Hidden and disabled until FireGuncelle sees a version that differs from the resource
        // value.
        btnGuncelle.setAlpha(0.0f);
        btnGuncelle.setEnabled(false);
        // The empty default means no password was saved, so the equals check below fails and
        // routing goes on to internetKontrol.
        SharedPreferences sharedPreferences = getSharedPreferences("ilkPREFS", MODE_PRIVATE);
        final String ilkpassword = sharedPreferences.getString("ilkpassword", "");
        // Routing waits both for this delay and for the end of topAnim2, so the splash is shown
        // for at least 3000 ms plus the animation length.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // myanim2 is shared by the logo, name and Lottie views. Only topAnim2 on splashImg
                // has a listener, so its end alone triggers routing.
                Animation myanim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.asagi_hareket);
                Animation topAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.yukari_hareket);
                logo.startAnimation(myanim2);
                appName.startAnimation(myanim2);
                lottieAnimationView.startAnimation(myanim2);
                splashImg.startAnimation(topAnim2);
                topAnim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationRepeat(Animation animation2) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation2) {
                    }

                    @Override
                    public void onAnimationEnd(Animation topAnim3) {
                        Log.d("TAGMESAJ", "şifreyikontrtolediyor");
                        // A stored password sends the user to the password screen first
                        if (ilkpassword.equals("şifrekaydedildi")) {
                            Intent intent = new Intent(getApplicationContext(), SifreliGirisActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        // This is set before calling internetKontrol, so if that call returns
                        // early because a flag is still false, the flag's listener can rerun it
                        // later through yenidenKontrol.
                        animasyonBitti = true;
                        internetKontrol();
                    }
                });
            }
        }, SPLASH_TIME_OUT);
        btnGuncelle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fireLink stays null until the first onDataChange from FireLink. A click before
                // then asks for the value once more, and a later click opens the link.
                if (fireLink != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fireLink)));
                } else {
                    linkRef.addListenerForSingleValueEvent(linkDinleyici);
                }
            }
        });
    }

    /**
     * When there is no active connection, this opens InternetYok and finishes. When connected, it
     * opens MainActivity only if all four flags are true; otherwise it returns and the splash
     * stays on screen until a flag listener sets its flag and calls this again. It is private, so
     * its other callers are onAnimationEnd and the retry button in dialogInternet.
     */
    private void internetKontrol() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The connection counts only when there is an active network that also reports connected.
        // A null network goes straight to InternetYok.
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected()) {
            // Continue only once all remote flags have been received and allow it
            if (bakım && guncelleme && fireGECIS && fireBANNER) {
                Log.d("TAGMESAJ", "Giriş çalıştırıldı");
                Giris();
                return;
            }
            // A connected device with any false flag returns here and keeps the splash open.
            return;
        }
        Intent intent = new Intent(getApplicationContext(), InternetYok.class);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a dialog that cannot be cancelled. Retry closes it and reruns internetKontrol, and
     * exit sends the task to the back and ends the process.
     */
    public void dialogInternet() {
        final Dialog myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.internet_kontrol);
        Button btnTekrarDene = myDialog.findViewById(R.id.btnTekrarDene);
        Button btnCık = myDialog.findViewById(R.id.btnCik);
        btnTekrarDene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                internetKontrol();
            }
        });
        btnCık.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                moveTaskToBack(true);
                // Ending the process also drops every activity and listener at once, without going
                // through onDestroy.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setCancelable(false);
        myDialog.show();
    }

    public void FireBakim() {
        // Each Fire method sets the Android context before building its reference, so they can be
        // called in any order.
        Firebase.setAndroidContext(this);
        bakimRef = new Firebase(getString(R.string.firebase_database_url) + "/Bakımda");
        bakimDinleyici = bakimRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // For example, the value "Hayır" sets bakım to true. Any other text, such as a
                // maintenance notice, keeps bakım false, which blocks routing, and that text is
                // shown in txtBakim.
                fireBakım = String.valueOf(snapshot.getValue());
                if (fireBakım != null) {
                    if (fireBakım.equals("Hayır")) {
                        bakım = true;
                        yenidenKontrol();
                    } else {
                        bakım = false;
                        if (imageView != null) {
                            imageView.setAlpha(0.0f);
                        }
                        txtBakim.setText(fireBakım);
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Database errors appear in the same text view used for maintenance and update
                // messages.
                txtBakim.setText(firebaseError.getMessage());
            }
        });
    }

    public void FireGuncelle() {
        Firebase.setAndroidContext(this);
        guncelleRef = new Firebase(getString(R.string.firebase_database_url) + "/Güncelle");
        guncelleDinleyici = guncelleRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A numeric node is compared as its String.valueOf text, so resource text "5"
                // matches a stored number 5 but not 5.0.
                fireGuncelle = String.valueOf(snapshot.getValue());
                if (fireGuncelle != null) {
                    // The remote value must equal the guncelleme_sayısı string resource exactly.
                    // On a mismatch the update text and button are shown, and the maintenance
                    // listener reads its node once more.
                    if (fireGuncelle.equals(getString(R.string.guncelleme_sayısı))) {
                        guncelleme = true;
                        yenidenKontrol();
                    } else {
                        guncelleme = false;
                        txtBakim.setText(getString(R.string.guncelleme));
                        btnGuncelle.setAlpha(1.0f);
                        btnGuncelle.setEnabled(true);
                        // The re-read runs bakimDinleyici's onDataChange again. If the node is not
                        // "Hayır", the maintenance text replaces the update message. If it is
                        // "Hayır", the update message stays and the false guncelleme still blocks
                        // routing.
                        bakimRef.addListenerForSingleValueEvent(bakimDinleyici);
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtBakim.setText(firebaseError.getMessage());
            }
        });
    }

    public void FireLink() {
        Firebase.setAndroidContext(this);
        linkRef = new Firebase(getString(R.string.firebase_database_url) + "/Uygulama");
        linkDinleyici = linkRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Any value is accepted with no flag set. The update button parses it as a URI
                // when clicked.
                fireLink = String.valueOf(snapshot.getValue());
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    public void FireGecis() {
        Firebase.setAndroidContext(this);
        gecisRef = new Firebase(getString(R.string.firebase_database_url) + "/Reklamlar/gecis");
        gecisDinleyici = gecisRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Any delivered value sets fireGECIS, even the text "null" from an absent node. So
                // this flag only records that a reply arrived.
                fireGecis = String.valueOf(snapshot.getValue());
                if (fireGecis != null) {
                    fireGECIS = true;
                    // The value is saved so it can be read from SharedPreferences after this
                    // screen closes. apply writes it in the background.
                    SharedPreferences.Editor editor = getSharedPreferences("GecisKAYDET", MODE_PRIVATE).edit();
                    editor.putString("gecisVERI", fireGecis);
                    editor.apply();
                    yenidenKontrol();
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtBakim.setText(firebaseError.getMessage());
            }
        });
    }

    public void FireBanner() {
        Firebase.setAndroidContext(this);
        bannerRef = new Firebase(getString(R.string.firebase_database_url) + "/Reklamlar/banner");
        bannerDinleyici = bannerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Same pattern as FireGecis: any reply sets fireBANNER and saves the text under
                // BannerKAYDET.
                fireBanner = String.valueOf(snapshot.getValue());
                if (fireBanner != null) {
                    fireBANNER = true;
                    SharedPreferences.Editor editor = getSharedPreferences("BannerKAYDET", MODE_PRIVATE).edit();
                    editor.putString("BannerVERI", fireBanner);
                    editor.apply();
                    yenidenKontrol();
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                txtBakim.setText(firebaseError.getMessage());
            }
        });
    }

    public void FireBizimleIletisim() {
        Firebase.setAndroidContext(this);
        iletisimRef = new Firebase(getString(R.string.firebase_database_url) + "/Bizimleiletisim");
        iletisimDinleyici = iletisimRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The contact value is saved with no gate flag, so routing never waits for this
                // node.
                fireBizimleIletisim = String.valueOf(snapshot.getValue());
                SharedPreferences.Editor editor = getSharedPreferences("IletisimKAYDET", MODE_PRIVATE).edit();
                editor.putString("IletisimVERI", fireBizimleIletisim);
                editor.apply();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    /**
     * Runs internetKontrol again for a flag that arrives after the exit animation, unless this
     * screen is already finishing.
     */
    private void yenidenKontrol() {
        // isFinishing turns true once finish has been called. So flags that arrive after
        // MainActivity, SifreliGirisActivity or InternetYok was opened do not open another screen.
        if (animasyonBitti && !isFinishing()) {
            internetKontrol();
        }
    }

    /**
     * Drops the delayed start and the listeners when the splash goes, whether it opened the next
     * screen or the user left it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending callback, including the delayed splash runnable.
        // This stops routing from running after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // The listeners are removed with the same instances that were stored at registration;
        // otherwise they would keep firing and touching this destroyed activity's views.
        bakimRef.removeEventListener(bakimDinleyici);
        guncelleRef.removeEventListener(guncelleDinleyici);
        linkRef.removeEventListener(linkDinleyici);
        gecisRef.removeEventListener(gecisDinleyici);
        bannerRef.removeEventListener(bannerDinleyici);
        iletisimRef.removeEventListener(iletisimDinleyici);
    }

    /**
     * Finishing here keeps the splash out of the back stack, so Back from MainActivity does not
     * return to it.
     */
    private void Giris() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }
}
