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

/**
 * Splash screen. It starts six remote-value listeners, waits SPLASH_TIME_OUT, plays the exit
 * animations, then opens the password screen, the offline screen or MainActivity.
 */
public class Acilis extends AppCompatActivity {
    /**
     * Delay in milliseconds before the exit animations start: 3000 ms is 3 seconds.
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
    private Firebase Fire = null;
    private Firebase Fire2 = null;
    private Firebase Fire3 = null;
    private Firebase Fire4 = null;
    private Firebase Fire5 = null;
    private Firebase Fire6 = null;
    String fireBakım = null;
    String fireLink = null;
    String fireGecis = null;
    String fireBanner = null;
    String fireBizimleIletisim = null;
    Button btnGuncelle = null;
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
    Handler handler = new Handler();
    private ValueEventListener bakimDinleyici, guncelleDinleyici, linkDinleyici;
    private ValueEventListener gecisDinleyici, bannerDinleyici, iletisimDinleyici;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acilis);
        // The listeners are registered before the delay so that values can arrive during those 3
        // seconds. addValueEventListener keeps firing on every later change as well.
        FireBakim();
        FireGuncelle();
        FireLink();
        FireBanner();
        FireGecis();
        FireBizimleIletisim();
        Log.d("TAGMESAJ", "açılış kontrol");
        this.logo = (ImageView) findViewById(R.id.logo);
        this.appName = (TextView) findViewById(R.id.app_name);
        this.splashImg = (ImageView) findViewById(R.id.img);
        this.lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottie);
        this.txtBakim = (TextView) findViewById(R.id.txtBakim);
        this.btnGuncelle = (Button) findViewById(R.id.btnGuncelle);
        // The update button stays invisible and unclickable until FireGuncelle sees a version
        // mismatch.
        this.btnGuncelle.setAlpha(0.0f);
        this.btnGuncelle.setEnabled(false);
        // The empty default means no password was saved, so the equals check below fails and
        // routing goes on to internetKontrol.
        SharedPreferences sharedPreferences = getSharedPreferences("ilkPREFS", MODE_PRIVATE);
        final String ilkpassword = sharedPreferences.getString("ilkpassword", "");
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation myanim2 = AnimationUtils.loadAnimation(Acilis.this.getApplicationContext(), R.anim.asagi_hareket);
                Animation topAnim2 = AnimationUtils.loadAnimation(Acilis.this.getApplicationContext(), R.anim.yukari_hareket);
                Acilis.this.logo.startAnimation(myanim2);
                Acilis.this.appName.startAnimation(myanim2);
                Acilis.this.lottieAnimationView.startAnimation(myanim2);
                Acilis.this.splashImg.startAnimation(topAnim2);
                // Only the splash image animation is listened to, so routing waits for that
                // animation to end.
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
                            Intent intent = new Intent(Acilis.this.getApplicationContext(), (Class<?>) SifreliGirisActivity.class);
                            Acilis.this.startActivity(intent);
                            Acilis.this.finish();
                            return;
                        }
                        Acilis.this.animasyonBitti = true;
                        Acilis.this.internetKontrol();
                    }
                });
            }
        }, SPLASH_TIME_OUT);
        this.btnGuncelle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fireLink stays null until the first onDataChange from FireLink. A click before
                // then asks for the value once more, and a later click opens the link.
                if (Acilis.this.fireLink != null) {
                    Acilis.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Acilis.this.fireLink)));
                } else {
                    Acilis.this.Fire3.addListenerForSingleValueEvent(Acilis.this.linkDinleyici);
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
        if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected()) {
            // Continue only once all remote flags have been received and allow it
            if (this.bakım && this.guncelleme && this.fireGECIS && this.fireBANNER) {
                Log.d("TAGMESAJ", "Giriş çalıştırıldı");
                Giris();
                return;
            }
            return;
        }
        Intent intent = new Intent(getApplicationContext(), InternetYok.class);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog is not cancelable, so the user must pick retry, which reruns internetKontrol, or
     * exit, which kills the process.
     */
    public void dialogInternet() {
        final Dialog myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.internet_kontrol);
        Button btnTekrarDene = (Button) myDialog.findViewById(R.id.btnTekrarDene);
        Button btnCık = (Button) myDialog.findViewById(R.id.btnCik);
        btnTekrarDene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                Acilis.this.internetKontrol();
            }
        });
        btnCık.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                Acilis.this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setCancelable(false);
        myDialog.show();
    }

    public void FireBakim() {
        Firebase.setAndroidContext(this);
        this.Fire = new Firebase(getString(R.string.firebase_database_url) + "/Bakımda");
        this.bakimDinleyici = this.Fire.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // String.valueOf turns a missing value into the text "null", so the result is
                // never null.
                Acilis.this.fireBakım = String.valueOf(snapshot.getValue());
                if (Acilis.this.fireBakım != null) {
                    // Only the exact text "Hayır" clears maintenance. Any other text, including
                    // "null", is shown as the message in txtBakim.
                    if (Acilis.this.fireBakım.equals("Hayır")) {
                        Acilis.this.bakım = true;
                        Acilis.this.yenidenKontrol();
                    } else {
                        Acilis.this.bakım = false;
                        if (Acilis.this.imageView != null) {
                            Acilis.this.imageView.setAlpha(0.0f);
                        }
                        Acilis.this.txtBakim.setText(Acilis.this.fireBakım);
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                Acilis.this.txtBakim.setText(firebaseError.getMessage());
            }
        });
    }

    public void FireGuncelle() {
        Firebase.setAndroidContext(this);
        this.Fire2 = new Firebase(getString(R.string.firebase_database_url) + "/Güncelle");
        this.guncelleDinleyici = this.Fire2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Acilis.this.fireGuncelle = String.valueOf(snapshot.getValue());
                if (Acilis.this.fireGuncelle != null) {
                    // The remote value must equal the guncelleme_sayısı string resource exactly.
                    // On a mismatch the update text and button are shown, and the maintenance
                    // listener reads its node once more.
                    if (Acilis.this.fireGuncelle.equals(Acilis.this.getString(R.string.guncelleme_sayısı))) {
                        Acilis.this.guncelleme = true;
                        Acilis.this.yenidenKontrol();
                    } else {
                        Acilis.this.guncelleme = false;
                        Acilis.this.txtBakim.setText(Acilis.this.getString(R.string.guncelleme));
                        Acilis.this.btnGuncelle.setAlpha(1.0f);
                        Acilis.this.btnGuncelle.setEnabled(true);
                        Acilis.this.Fire.addListenerForSingleValueEvent(Acilis.this.bakimDinleyici);
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                Acilis.this.txtBakim.setText(firebaseError.getMessage());
            }
        });
    }

    public void FireLink() {
        Firebase.setAndroidContext(this);
        this.Fire3 = new Firebase(getString(R.string.firebase_database_url) + "/Uygulama");
        this.linkDinleyici = this.Fire3.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The value is kept as text and parsed as a URI only when the update button is
                // clicked.
                Acilis.this.fireLink = String.valueOf(snapshot.getValue());
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    public void FireGecis() {
        Firebase.setAndroidContext(this);
        this.Fire4 = new Firebase(getString(R.string.firebase_database_url) + "/Reklamlar/gecis");
        this.gecisDinleyici = this.Fire4.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Acilis.this.fireGecis = String.valueOf(snapshot.getValue());
                if (Acilis.this.fireGecis != null) {
                    // Any value, including the text "null", sets the flag and is persisted under
                    // GecisKAYDET/gecisVERI.
                    Acilis.this.fireGECIS = true;
                    SharedPreferences.Editor editor = Acilis.this.getSharedPreferences("GecisKAYDET", MODE_PRIVATE).edit();
                    editor.putString("gecisVERI", Acilis.this.fireGecis);
                    editor.apply();
                    Acilis.this.yenidenKontrol();
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                Acilis.this.txtBakim.setText(firebaseError.getMessage());
            }
        });
    }

    public void FireBanner() {
        Firebase.setAndroidContext(this);
        this.Fire5 = new Firebase(getString(R.string.firebase_database_url) + "/Reklamlar/banner");
        this.bannerDinleyici = this.Fire5.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Acilis.this.fireBanner = String.valueOf(snapshot.getValue());
                if (Acilis.this.fireBanner != null) {
                    Acilis.this.fireBANNER = true;
                    SharedPreferences.Editor editor = Acilis.this.getSharedPreferences("BannerKAYDET", MODE_PRIVATE).edit();
                    editor.putString("BannerVERI", Acilis.this.fireBanner);
                    editor.apply();
                    Acilis.this.yenidenKontrol();
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                Acilis.this.txtBakim.setText(firebaseError.getMessage());
            }
        });
    }

    public void FireBizimleIletisim() {
        Firebase.setAndroidContext(this);
        this.Fire6 = new Firebase(getString(R.string.firebase_database_url) + "/Bizimleiletisim");
        this.iletisimDinleyici = this.Fire6.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // No flag is set here, so this value never blocks entry. It is saved on every
                // change.
                Acilis.this.fireBizimleIletisim = String.valueOf(snapshot.getValue());
                SharedPreferences.Editor editor = Acilis.this.getSharedPreferences("IletisimKAYDET", MODE_PRIVATE).edit();
                editor.putString("IletisimVERI", Acilis.this.fireBizimleIletisim);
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
        if (this.animasyonBitti && !isFinishing()) {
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
        this.handler.removeCallbacksAndMessages(null);
        this.Fire.removeEventListener(this.bakimDinleyici);
        this.Fire2.removeEventListener(this.guncelleDinleyici);
        this.Fire3.removeEventListener(this.linkDinleyici);
        this.Fire4.removeEventListener(this.gecisDinleyici);
        this.Fire5.removeEventListener(this.bannerDinleyici);
        this.Fire6.removeEventListener(this.iletisimDinleyici);
    }

    /**
     * finish() removes the splash, so going back from MainActivity does not return here.
     */
    private void Giris() {
        Intent intent = new Intent(getApplicationContext(), (Class<?>) MainActivity.class);
        startActivity(intent);
        finish();
    }
}
