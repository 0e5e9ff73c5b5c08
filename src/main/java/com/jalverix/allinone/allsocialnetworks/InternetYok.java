/*
 * Offline screen whose exit button sends the task to the back and kills the process, and whose
 * retry button rechecks connectivity. When the device is connected, retry opens MainActivity and
 * finishes this screen; when it is still offline, retry does nothing and the screen stays.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class InternetYok extends AppCompatActivity {
    Button btnCik,btnTekrarDene;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_yok);

        btnCik = (Button) findViewById(R.id.btnCik);
        btnTekrarDene = (Button) findViewById(R.id.btnTekrarDene);


        btnCik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        btnTekrarDene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                internetKontrol();
            }
        });
    }
    /**
     * Counts as connected only when an active network exists and it reports isConnected; both
     * checks must pass before leaving for MainActivity.
     */
    private void internetKontrol() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
