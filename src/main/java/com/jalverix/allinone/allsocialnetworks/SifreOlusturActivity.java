/*
 * Runs a two-step password screen. One panel checks the current password against
 * "PREFS"/"password", and the other saves a new one. Intent extras can hide either panel at start.
 * Pressing btn1 with the right current password hides the check panel and shows the create panel.
 * A valid new password is written to "PREFS", a flag is written to "ilkPREFS", and MainActivity
 * opens. SifreliGirisActivity reads the same "PREFS"/"password" entry at login.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

public class SifreOlusturActivity extends AppCompatActivity {
    EditText editText, editText1, editText2;
    Button btn, btn1;
    LinearLayout sifresifirla, sifreolustur;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sifre_olustur);
        sifresifirla = (LinearLayout) findViewById(R.id.sifresifirla);
        sifreolustur = (LinearLayout) findViewById(R.id.sifreolustur);
        // The extra keys and expected values contain Turkish letters, so callers must send exactly
        // these strings or no panel is hidden. With no matching extras, both panels stay visible.
        String sifredegistir = getIntent().getStringExtra("sifredegistir");
        String yenisifre = getIntent().getStringExtra("yenişifre");
        String ilksifre = getIntent().getStringExtra("ilkşifre");
        // The change-password entry keeps only the check panel, so the user must confirm the old
        // password before btn1 reveals the create panel.
        if (sifredegistir != null && sifredegistir.equals("ŞifreDeğiştir")) {
            sifreolustur.setVisibility(View.GONE);
        }
        // The new-password entry skips verification by hiding the check panel, leaving only the
        // create form.
        if (yenisifre != null && yenisifre.equals("YeniŞifre")) {
            sifresifirla.setVisibility(View.GONE);
        }
        if (ilksifre != null && ilksifre.equals("İlkŞifre")) {
            SharedPreferences sharedPreferences = getSharedPreferences("ilkPREFS", MODE_PRIVATE);
            String getdata = sharedPreferences.getString("ilkpassword", "");
        }


        editText1 = (EditText) findViewById(R.id.edittext1);
        editText2 = (EditText) findViewById(R.id.edittext2);
        editText = (EditText) findViewById(R.id.edittext);
        btn1 = (Button) findViewById(R.id.btn1);
        btn = (Button) findViewById(R.id.btn);

        // The stored password is read once here and made final so the click listener can capture
        // it. When nothing has been saved yet it is the empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        final String password = sharedPreferences.getString("password", "");
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sifre = editText.getText().toString();
                // The empty test comes first. Otherwise an empty entry would equal the "" default
                // and pass as correct when no password exists.
                if (sifre.equals("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.şifregirilmedi), Toast.LENGTH_SHORT).show();
                } else if (sifre.equals(password)) {
                    sifreolustur.setVisibility(View.VISIBLE);
                    sifresifirla.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.şifreeşleşmiyor), Toast.LENGTH_SHORT).show();

                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sifre1 = editText1.getText().toString();
                String sifre2 = editText2.getText().toString();
                // Both fields are required before length or equality is checked.
                if (sifre1.equals("") || sifre2.equals("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.şifregirilmedi), Toast.LENGTH_SHORT).show();


                } else if (sifre1.length() >= 4 && sifre2.length() >= 4) {
                    // Length is checked before equality. For example, "123"/"123" gets the
                    // too-short message, while "1234"/"1235" gets the mismatch message.
                    if (sifre1.equals(sifre2)) {
                        // Marks in "ilkPREFS" under "ilkpassword" that a password has been
                        // created. This is the same key that is read when the "ilkşifre" extra is
                        // present.
                        SharedPreferences sharedPreferences = getSharedPreferences("ilkPREFS", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("ilkpassword", "şifrekaydedildi");
                        editor.apply();
                        SharedPreferences sharedPreferences2 = getSharedPreferences("PREFS", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                        // The new password is stored as typed, under the key both this screen and
                        // the login screen compare against. apply() writes in the background.
                        editor2.putString("password", sifre1);
                        editor2.apply();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        Animatoo.animateSwipeLeft(SifreOlusturActivity.this);
                        finish();
                        // The toast uses the application context, so it still appears after
                        // finish() has closed this activity.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.şifreoluşturuldu), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.şifreeşleşmiyor), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.şifrekısa), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }
    /**
     * Back does not call super. It always opens AltMenuActivity and closes this screen instead of
     * returning to whatever launched it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), AltMenuActivity.class);
        Animatoo.animateSwipeRight(this);
        startActivity(intent);
        finish();
    }
}
