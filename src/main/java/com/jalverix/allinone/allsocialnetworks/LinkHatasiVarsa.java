/*
 * Records a reported site in the Firebase Realtime Database as soon as the screen is created, then
 * offers a button back to MainActivity. The site name comes from the siteAdi intent extra and is
 * written as the value at hataVerenLinkler/Siteler followed by a random number from 0 to 99999.
 */
package com.jalverix.allinone.allsocialnetworks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Random;

public class LinkHatasiVarsa extends AppCompatActivity {
    Button btn ;
    int number;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_hatasi_varsa);

        Random generator = new Random();
        // The random suffix gives each report its own child path; e.g. 4821 writes to
        // hataVerenLinkler/Siteler4821.
        number = generator.nextInt(100000);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference("hataVerenLinkler/" + "Siteler" + number);
        // The launching intent must carry extras, since the result of getExtras is dereferenced
        // directly.
        Bundle extras = getIntent().getExtras();
        String deger = extras.getString("siteAdi");
        ref.setValue(deger);

        btn = findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                Animatoo.animateSwipeLeft(LinkHatasiVarsa.this);
                finish();
            }
        });
    }
}
