/*
 * Gates entry with the saved password. The text typed into sifregir is compared with the
 * "PREFS"/"password" value that SifreOlusturActivity writes. A match opens MainActivity and closes
 * this screen. An empty or wrong entry shows a toast and keeps the user here.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SifreliGirisActivity extends AppCompatActivity {
    String password;
    EditText sifregir;
    Button giris;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sifreli_giris);
        sifregir = (EditText) findViewById(R.id.sifregir);
        giris = (Button) findViewById(R.id.giris);
        SharedPreferences sharedPreferences= getSharedPreferences("PREFS",MODE_PRIVATE);
         // Read once in onCreate. It is the empty string when no password has been saved.
         password = sharedPreferences.getString("password","");
        giris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sifre =sifregir.getText().toString();
                // Rejecting empty input first stops an empty entry from matching the "" default
                // when no password is stored.
                if (sifre.equals("")){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.şifregirilmedi),Toast.LENGTH_SHORT).show();
                }else if (sifre.equals(password)){
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so back from MainActivity does not return to
                    // the login prompt.
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.şifreeşleşmiyor),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
