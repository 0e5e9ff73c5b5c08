/*
 * Opens the URL from the "siteLink" extra in a WebView with a bottom bar for favourites, back,
 * home, forward and reload. An interstitial ad starts loading on every launch, using the unit id
 * stored in "GecisKAYDET"/"gecisVERI". It is shown only on every third launch carrying the "Enler"
 * extra. The page loads only when a connected network is found; otherwise a blocking dialog offers
 * retry or quit. Load errors hand the requested URL to LinkHatasiVarsa. Back walks the WebView
 * history before returning to MainActivity.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class WebActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar pbar;
    LinearLayout lnn,lnnn;
    private static final String TAG ="tagmesaj" ;
    ImageView altcubuk, img, golge;
    /**
     * Created and loaded in onCreate. It is shown only if the listener at the "Enler" step is
     * attached.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        String url = getIntent().getStringExtra("siteLink");
        String baslik = getIntent().getStringExtra("siteAdi");
        // "Enler" drives the ad counter and "Games" hides the bottom bar. "siteAdi" becomes the
        // loading dialog's title.
        String enler = getIntent().getStringExtra("Enler");
        String games = getIntent().getStringExtra("Games");

        webView = (WebView) findViewById(R.id.web_view);
        pbar = (ProgressBar) findViewById(R.id.progressBar);
        lnn= (LinearLayout) findViewById(R.id.lnn);
        lnnn = (LinearLayout) findViewById(R.id.lnnn);
        altcubuk= (ImageView) findViewById(R.id.altcubuk);
        golge= (ImageView) findViewById(R.id.golge);
        img= (ImageView) findViewById(R.id.img);
        SharedPreferences sharreflernesne=getSharedPreferences("GecisKAYDET",MODE_PRIVATE);
        String VeriKayit=sharreflernesne.getString("gecisVERI","");
        // The ad unit id is whatever was saved under "gecisVERI", or the empty string if nothing
        // was saved.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(VeriKayit);
        ReklamiYukle();

        // Any non-null "Games" extra is logged. Only the exact value "Games" hides the bar views
        // (lnn, lnnn, altcubuk, golge, img), giving the page the full screen.
        if (games!=null){
            Log.i(TAG, "Games geldi");
            if (games.equals("Games")){
                lnn.setVisibility(View.GONE);
                lnnn.setVisibility(View.GONE);
                altcubuk.setVisibility(View.GONE);
                golge.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
            }
        }
        if (enler!=null&&enler.equals("Enler")) {
            SharedPreferences sharedPreferences=getSharedPreferences("Reklam",MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            // Counts "Enler" launches in "Reklam". commit() writes synchronously so the next
            // launch sees the new count. For example, launches 1 and 2 store 1 and 2. Launch 3
            // stores 3, 3 % 3 == 0, the preferences are cleared back to 0, and the ad is shown
            // once loaded. Launch 4 then counts from 1 again.
            int b = sharedPreferences.getInt("Reklam",0);
            b++;
            editor.putInt("Reklam",b);
            editor.commit();

            Log.i(TAG, "girdi:"+b);
            if (b%3==0){
                editor.clear().commit();
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mInterstitialAd.show();
                    }
                });
            }

        }

        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only when a connected network exists are settings applied, clients set and the URL
        // loaded; otherwise the WebView stays empty and the dialog appears.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            WebSettings webSettings=webView.getSettings();
            // JavaScript is on, and overview mode with a wide viewport makes pages scale to the
            // screen width.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webView.loadUrl(url);
            // The loading dialog can be cancelled by back or an outside touch. It is otherwise
            // closed by onPageFinished or onReceivedError.
            final ProgressDialog progressDialog=ProgressDialog.show(this,baslik,"Loading... Please Wait...",true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Intent intent = new Intent(getApplicationContext(), LinkHatasiVarsa.class);
                    intent.putExtra("siteAdi", url);
                    startActivity(intent);
                    Animatoo.animateSwipeRight(WebActivity.this);
                    progressDialog.dismiss();
                    finish();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Dismiss only while still showing, since the user may already have cancelled
                    // it or an earlier finish may have closed it.
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }

                }
            });
            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The bar follows the 0 to 100 load progress and hides only at exactly 100.
                    pbar.setProgress(newProgress);
                    if (newProgress==100){
                        pbar.setVisibility(View.GONE);
                    }else{
                        pbar.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else
            dialogInternet();


        final ImageView imgFavori=(ImageView)findViewById(R.id.imgFavori);
        final ImageView imgGeri=(ImageView)findViewById(R.id.imgGeri);
        ImageView imgHome=(ImageView)findViewById(R.id.imgHome);
        ImageView imgIler=(ImageView)findViewById(R.id.imgIler);
        ImageView imgYenile=(ImageView)findViewById(R.id.imgYenile);
        imgFavori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),Favori.class);
                startActivity(intent);
                Animatoo.animateSwipeRight(WebActivity.this);
                finish();

            }
        });
        // The on-screen back button reuses onBackPressed, so it walks the same history as the
        // system back key.
        imgGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                Animatoo.animateSwipeRight(WebActivity.this);
                finish();
            }
        });
        imgIler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward navigates only when the WebView has forward history, so the tap is a
                // no-op otherwise.
                if (webView.canGoForward()){
                    webView.goForward();
                }
            }
        });
        imgYenile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });
    }
    /**
     * Shows the offline dialog when there is no active network or it is not connected, and does
     * nothing otherwise.
     */
    private void internetKontrol() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            dialogInternet();

        }
    }

    /**
     * Builds a non-cancellable dialog with two choices. Retry closes this activity and restarts it
     * with the same intent, so onCreate runs again with the same extras; an "Enler" launch
     * therefore counts again toward the ad counter. Quit sends the task to the back and kills the
     * process.
     */
    public void dialogInternet() {
        final Dialog myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.internet_kontrol);
        Button btnTekrar = (Button) myDialog.findViewById(R.id.btnTekrarDene);
        btnTekrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                internetKontrol();
                finish();
                startActivity(getIntent());
            }
        });
        Button btnCik = (Button) myDialog.findViewById(R.id.btnCik);
        btnCik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        // The transparent window background lets the layout's own shape show. Non-cancellable
        // means back and outside touches cannot close it, so the user must pick a button.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setCancelable(false);
        myDialog.show();
    }

    /**
     * While the WebView has history, back first checks the network (showing the dialog if offline)
     * and then goes back a page. At the first page it opens MainActivity and finishes.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            internetKontrol();
            webView.goBack();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            Animatoo.animateSwipeRight(WebActivity.this);
            finish();
        }
    }
    /**
     * Builds an ad request that registers one test device id and starts loading the interstitial
     * asynchronously. Display is left to any listener set in onCreate.
     */
    private void ReklamiYukle() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
