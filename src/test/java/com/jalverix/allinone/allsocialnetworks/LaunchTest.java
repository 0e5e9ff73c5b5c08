/*
 * Starts the splash against the shared database server and follows where it goes: to the main
 * screen once its values arrive, held back by a maintenance text, to an update button, to the
 * offline screen, or to the password gate. Tests that change server values restore them in
 * finally, because the next test reads the same server.
 */
package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;

/** The splash and the screens it can open. */
public class LaunchTest extends AppTestBase {

    /** The launcher's splash reads the database, runs out and opens the main screen with the sites. */
    @Test
    public void splashOpensMainScreenWithTheCategorySites() throws Exception {
        Acilis splash = start(Acilis.class);
        // Polls until the splash has set all four flags and received fireBizimleIletisim.
        waitFor(() -> splash.bakım && splash.guncelleme && splash.fireGECIS && splash.fireBANNER && splash.fireBizimleIletisim != null);
        // The splash copies server values into these preference files; GecisKAYDET/gecisVERI is
        // the unit AppOpenManager loads on each start.
        assertEquals("test-interstitial-unit", prefs("GecisKAYDET").getString("gecisVERI", null));
        assertEquals("test-banner-unit", prefs("BannerKAYDET").getString("BannerVERI", null));
        assertEquals("https://contact.example/jalverix", prefs("IletisimKAYDET").getString("IletisimVERI", null));
        // Runs 4 s of looper time, so the splash's delayed hand-off to the main screen has come
        // due.
        idle(3000 + 1000);
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        GridView grid = main.findViewById(R.id.mListView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
        // The main grid's adapter yields MyModel entries, unlike the ItemEnSon lists of FavListe.
        assertEquals("Facebook", ((MyModel) grid.getAdapter().getItem(0)).getSiteName());
        idle(500);
        System.out.println("Started screen: " + main.getClass().getName());
        // Leaves target/screens/MainActivity.png for inspection.
        screenshot(main.getWindow().getDecorView(), main.getClass().getSimpleName());
    }

    @Test
    public void maintenanceTextIsShownAndTheSplashGoesOnWhenItEnds() throws Exception {
        setDb("Bakımda", "Back in an hour");
        try {
            Acilis splash = start(Acilis.class);
            waitFor(() -> splash.txtBakim.getText().toString().equals("Back in an hour"));
            // While the value is anything but "Hayır" the flag stays false, and nothing is started
            // even after 4 s.
            assertFalse(splash.bakım);
            idle(4000);
            assertNull(next(splash));
            assertFalse(splash.isFinishing());
            // The same splash instance reacts once the value changes, so it keeps listening rather
            // than reading once.
            setDb("Bakımda", "Hayır");
            waitFor(() -> splash.bakım);
            assertStarted(splash, MainActivity.class);
        } finally {
            setDb("Bakımda", "Hayır");
        }
    }

    @Test
    public void anotherVersionShowsTheUpdateButtonThatOpensTheAppLink() throws Exception {
        setDb("Güncelle", "2");
        try {
            Acilis splash = start(Acilis.class);
            // Waits for the button to be enabled and for fireLink to be loaded.
            waitFor(() -> splash.btnGuncelle.isEnabled() && splash.fireLink != null);
            assertEquals(splash.getString(R.string.guncelleme), splash.txtBakim.getText().toString());
            assertEquals(1f, splash.btnGuncelle.getAlpha(), 0f);
            splash.btnGuncelle.performClick();
            Intent update = next(splash);
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            assertEquals("https://store.example/apps/details?id=com.jalverix.allinone.allsocialnetworks", update.getDataString());
            idle(4000);
            // With an update pending, the splash does not move on within 4 s.
            assertNull(next(splash));
        } finally {
            setDb("Güncelle", "1");
        }
    }

    @Test
    public void offlineSplashOpensTheOfflineScreenWhoseRetryWaitsForANetwork() {
        // With no active network the splash goes to InternetYok.
        setOnline(false);
        Acilis splash = start(Acilis.class);
        idle(4000);
        InternetYok offline = follow(splash, InternetYok.class);
        offline.findViewById(R.id.btnTekrarDene).performClick();
        // Retry starts nothing while still offline and opens MainActivity once a network is
        // reported.
        assertNull(next(offline));
        setOnline(true);
        offline.findViewById(R.id.btnTekrarDene).performClick();
        assertStarted(offline, MainActivity.class);
        assertFalse(killed());
        offline.findViewById(R.id.btnCik).performClick();
        // btnCik kills the process, which ShadowProcess records for this pid.
        assertTrue(killed());
    }

    @Test
    public void savedPasswordIsAskedBeforeTheMainScreen() throws Exception {
        // With this marker and a saved password, the splash goes to SifreliGirisActivity instead
        // of the main screen.
        prefs("ilkPREFS").edit().putString("ilkpassword", "şifrekaydedildi").commit();
        prefs("PREFS").edit().putString("password", "1234").commit();
        Acilis splash = start(Acilis.class);
        idle(4000);
        SifreliGirisActivity gate = follow(splash, SifreliGirisActivity.class);
        EditText field = gate.findViewById(R.id.sifregir);
        gate.findViewById(R.id.giris).performClick();
        // An empty field and a wrong password each give their own toast, and the wrong one starts
        // nothing; 1234 opens MainActivity.
        assertEquals(gate.getString(R.string.şifregirilmedi), toast());
        field.setText("4321");
        gate.findViewById(R.id.giris).performClick();
        assertEquals(gate.getString(R.string.şifreeşleşmiyor), toast());
        assertNull(next(gate));
        field.setText("1234");
        gate.findViewById(R.id.giris).performClick();
        assertStarted(gate, MainActivity.class);
    }
}
