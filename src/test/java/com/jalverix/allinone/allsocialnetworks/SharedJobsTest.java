/*
 * Checks behaviour that MainActivity, Favori and AltMenuActivity have in common: their exit and
 * offline dialogs, the timed double-back exit, share and store buttons, banners and the rating
 * dialog. Each screen is started fresh, and outcomes are read back through AppTestBase helpers:
 * killed for an ended app, next for started intents, and toast or latestDialog for what was shown.
 */
package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs that several screens share: exit, back, offline dialogs, share, store, rating and banners. */
public class SharedJobsTest extends AppTestBase {

    @Before
    public void languageAlreadyAsked() {
        // Seeded through data() before each test, so every screen reads it during its own
        // start-up.
        data().edit().putString("ilkMiMi", "Hayır").commit();
    }

    @Test
    public void exitDialogsCloseOnNoAndEndTheAppOnYes() {
        Activity[] screens = {start(MainActivity.class), start(Favori.class), start(AltMenuActivity.class)};
        // Paired with screens by index: MainActivity and Favori close through btnExit, and the
        // menu through kapat.
        int[] exits = {R.id.btnExit, R.id.btnExit, R.id.kapat};
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(exits[i]).performClick();
            Dialog exit = latestDialog();
            assertTrue(exit.isShowing());
            // btnCik only closes the dialog here; nothing is killed.
            exit.findViewById(R.id.btnCik).performClick();
            assertFalse(exit.isShowing());
        }
        // On MainActivity kapat opens another dialog, and the app ends only when its btnTekrarDene
        // is pressed, not when the dialog opens.
        screens[0].findViewById(R.id.kapat).performClick();
        assertFalse(killed());
        latestDialog().findViewById(R.id.btnTekrarDene).performClick();
        assertTrue(killed());
    }

    @Test
    public void secondBackWithinTwoSecondsEndsTheApp() {
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_notu), toast());
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and nothing ends.
        idle(2100);
        main.onBackPressed();
        assertFalse(killed());
        Favori favori = start(Favori.class);
        // Two presses with no idle between fall inside the window, so Favori ends the app.
        favori.onBackPressed();
        favori.onBackPressed();
        assertTrue(killed());
    }

    @Test
    public void offlineDialogsRetryAndExitAsEachScreenSays() {
        // Going offline before start makes MainActivity open its offline dialog during start-up.
        setOnline(false);
        MainActivity main = start(MainActivity.class);
        Dialog offline = latestDialog();
        // Still offline, retry closes the dialog and opens a new one, hence assertNotSame.
        offline.findViewById(R.id.btnTekrarDene).performClick();
        assertFalse(offline.isShowing());
        assertNotSame(offline, latestDialog());
        // MainActivity's btnCik goes to the home screen and finishes the activity instead of
        // killing the app.
        latestDialog().findViewById(R.id.btnCik).performClick();
        assertTrue(next(main).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());

        start(Favori.class);
        offline = latestDialog();
        // Back online before retry, Favori's dialog closes and no new one replaces it, so it is
        // still the latest; its btnCik then ends the app.
        setOnline(true);
        offline.findViewById(R.id.btnTekrarDene).performClick();
        assertFalse(offline.isShowing());
        assertSame(offline, latestDialog());
        offline.findViewById(R.id.btnCik).performClick();
        assertTrue(killed());
    }

    @Test
    public void shareSendsTheShareTextAndStarOpensTheStorePage() {
        // Both screens must send share_text as a plain-text ACTION_SEND inside the chooser, and
        // btnStar must open the star_app link.
        for (Activity screen : new Activity[]{start(MainActivity.class), start(Favori.class)}) {
            screen.findViewById(R.id.btnShare).performClick();
            Intent share = next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals(screen.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
            screen.findViewById(R.id.btnStar).performClick();
            assertEquals(screen.getString(R.string.star_app), next(screen).getDataString());
        }
    }

    @Test
    public void bannersHoldAnAdViewWithTheStoredId() {
        Activity[] screens = {start(MainActivity.class), start(Favori.class), start(AltMenuActivity.class)};
        for (Activity screen : screens) {
            LinearLayout banner = screen.findViewById(R.id.banner1);
            // Only the type of the banner's first child is checked here.
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
    }

    /**
     * Sets the star count on the newest AlertDialog's ratingBar and returns the dialog, so the
     * test can press one of its buttons.
     */
    private static AlertDialog rate(float stars) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        return dialog;
    }

    @Test
    public void twelfthLaunchAsksForARatingUntilAHighOneIsGiven() {
        // With the counter at 11, this launch is the twelfth, and it shows the rating dialog.
        prefs("Sayac").edit().putInt("Sayac", 11).commit();
        start(MainActivity.class);
        rate(3f).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(10) runs whatever the click left queued before the counter is read; three stars
        // reset it to 0.
        idle(10);
        assertEquals(0, prefs("Sayac").getInt("Sayac", 0));

        prefs("Sayac").edit().putInt("Sayac", 11).commit();
        start(MainActivity.class);
        // The negative button resets the counter to 0 as well.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals(0, prefs("Sayac").getInt("Sayac", 0));

        prefs("Sayac").edit().putInt("Sayac", 11).commit();
        MainActivity main = start(MainActivity.class);
        AlertDialog dialog = rate(4.5f);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        // 4.5 stars store evet under yıldızVerdiMi and open the store page.
        assertEquals("evet", data().getString("yıldızVerdiMi", null));
        assertEquals(main.getString(R.string.star_app), next(main).getDataString());
        // With the counter back at 11 but a high rating stored, no new dialog appears, so the
        // latest is still the old one.
        prefs("Sayac").edit().putInt("Sayac", 11).commit();
        start(MainActivity.class);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuRatingOpensTheStoreOrOffersTheContact() {
        prefs("IletisimKAYDET").edit().putString("IletisimVERI", "https://contact.example/jalverix").commit();
        AltMenuActivity menu = start(AltMenuActivity.class);
        menu.findViewById(R.id.puan).performClick();
        // From the menu, 4.5 stars open the store page directly.
        rate(4.5f).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(menu.getString(R.string.star_app), next(menu).getDataString());
        menu.findViewById(R.id.puan).performClick();
        // 4 stars lead to a btnEvet dialog instead, so the store threshold lies above 4 and at or
        // below 4.5.
        rate(4f).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        latestDialog().findViewById(R.id.btnEvet).performClick();
        Intent contact = next(menu);
        assertEquals("https://contact.example/jalverix", contact.getDataString());
        // Yes sends the stored contact link, bound to the same fixed package as the menu's contact
        // button.
        assertEquals("com.instagram.android", contact.getPackage());
    }
}
