/*
 * Drives AltMenuActivity under Robolectric through the helpers of AppTestBase: each test starts
 * screens, clicks views by id, then reads back the intents a screen fired, the latest dialog or
 * toast, and the stored preferences. The tests cover which screen or link each menu button opens,
 * and that a picked language restarts the menu and carries over to MainActivity. They also follow
 * the password flow across the menu's dialog, SifreOlusturActivity and the Acilis start screen.
 * Where a test seeds preference files, it does so before starting the screen that reads them.
 */
package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The menu screen, the language choice and the password. */
public class MenuTest extends AppTestBase {

    /**
     * Stored under IletisimVERI before the menu starts, and expected back unchanged as the data of
     * the contact intent.
     */
    private static final String CONTACT = "https://contact.example/jalverix";

    /** Checks that the activity started the given screen, and only once. */
    static Intent startedOnce(AltMenuActivity menu, Class<?> type) {
        Intent intent = assertStarted(menu, type);
        // A further started intent here means the click launched more than one screen, or the same
        // one twice.
        assertNull(next(menu));
        // Returning the intent lets a caller start the target screen with exactly what the menu
        // sent, as the saved-password test does.
        return intent;
    }

    @Test
    public void menuButtonsOpenWhatTheyName() {
        // commit writes synchronously, so the contact link is stored before the menu starts and
        // reads it.
        prefs("IletisimKAYDET").edit().putString("IletisimVERI", CONTACT).commit();
        AltMenuActivity menu = start(AltMenuActivity.class);
        menu.findViewById(R.id.favori).performClick();
        startedOnce(menu, Favori.class);
        menu.findViewById(R.id.dahafazlauygulama).performClick();
        // Link buttons are checked only by their data string, against the same string resource the
        // app reads, so the test holds whatever link the resource contains.
        assertEquals(menu.getString(R.string.developer_console), next(menu).getDataString());
        menu.findViewById(R.id.androidd).performClick();
        assertEquals(menu.getString(R.string.star_app), next(menu).getDataString());
        menu.findViewById(R.id.paylas).performClick();
        // The share button fires a chooser, and the actual share intent rides inside it as
        // EXTRA_INTENT.
        Intent share = next(menu).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(menu.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
        // The logo, the name and Back each lead to MainActivity, and each must fire it exactly
        // once.
        menu.findViewById(R.id.logo).performClick();
        startedOnce(menu, MainActivity.class);
        menu.findViewById(R.id.isim).performClick();
        startedOnce(menu, MainActivity.class);
        menu.onBackPressed();
        startedOnce(menu, MainActivity.class);

        // Robolectric does not check targets yet, so this first click records the package-bound
        // intent as it is.
        menu.findViewById(R.id.iletisim).performClick();
        Intent contact = next(menu);
        assertEquals(CONTACT, contact.getDataString());
        assertEquals("com.instagram.android", contact.getPackage());
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new android.content.pm.ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "viewer.Main";
        // Registers an app for the plain view intent and makes Robolectric refuse any intent that
        // nothing resolves. The package-bound intent then fails, and what gets started is a plain
        // view of the same link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(CONTACT)), viewer);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.findViewById(R.id.iletisim).performClick();
        contact = next(menu);
        assertEquals(CONTACT, contact.getDataString());
        // With no package set, any app that views the link may take it.
        assertNull(contact.getPackage());

        menu.findViewById(R.id.gizlilik).performClick();
        // The privacy screen is WebActivity fed its link through the siteLink extra, the same
        // extra WebTest builds with site().
        assertEquals("https://privacy-policy.example/", assertStarted(menu, WebActivity.class).getStringExtra("siteLink"));
    }

    @Test
    public void pickedLanguageRestartsTheMenuAndTheMainScreenInIt() {
        AltMenuActivity menu = start(AltMenuActivity.class);
        // The default test locale gives the English label, and the German label below shows the
        // choice took effect.
        assertEquals("Password", ((Button) menu.findViewById(R.id.sifre)).getText().toString());
        menu.findViewById(R.id.dilsec).performClick();
        latestDialog().findViewById(R.id.almanca).performClick();
        AltMenuActivity german = follow(menu, AltMenuActivity.class);
        assertEquals("Passwort", ((Button) german.findViewById(R.id.sifre)).getText().toString());
        // A fresh MainActivity that was not started from the menu still comes up in German, so the
        // choice is stored rather than held by one menu instance.
        MainActivity main = start(MainActivity.class);
        assertEquals("Teilen", ((Button) main.findViewById(R.id.btnShare)).getText().toString());
    }

    @Test
    public void deviceLanguageIsShownUntilOneIsPicked() {
        // The +de qualifier sets only the device locale and no language is picked, so both screens
        // must follow the device.
        RuntimeEnvironment.setQualifiers("+de");
        MainActivity main = start(MainActivity.class);
        assertEquals("Teilen", ((Button) main.findViewById(R.id.btnShare)).getText().toString());
        AltMenuActivity menu = start(AltMenuActivity.class);
        assertEquals("Passwort", ((Button) menu.findViewById(R.id.sifre)).getText().toString());
    }

    /**
     * Fills both password fields and presses the create button; the result is read afterwards as a
     * toast or a started screen.
     */
    private static void enter(SifreOlusturActivity screen, String first, String second) {
        ((EditText) screen.findViewById(R.id.edittext1)).setText(first);
        ((EditText) screen.findViewById(R.id.edittext2)).setText(second);
        screen.findViewById(R.id.btn).performClick();
    }

    @Test
    public void firstPasswordIsSavedOnlyWhenBothEntriesMatchAndAreLongEnough() throws Exception {
        AltMenuActivity menu = start(AltMenuActivity.class);
        menu.findViewById(R.id.sifre).performClick();
        Dialog dialog = latestDialog();
        // With no password stored, the dialog hides linearlayout and offers only ilksifre.
        assertEquals(View.GONE, dialog.findViewById(R.id.linearlayout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ilksifre).getVisibility());
        dialog.findViewById(R.id.ilksifre).performClick();
        SifreOlusturActivity create = follow(menu, SifreOlusturActivity.class);
        // sifresifirla stays hidden when the screen is reached for a first password.
        assertEquals(View.GONE, create.findViewById(R.id.sifresifirla).getVisibility());
        enter(create, "", "");
        assertEquals(create.getString(R.string.şifregirilmedi), toast());
        // "12" is rejected as too short while "1234" is later accepted, so the minimum length is 3
        // or 4 characters.
        enter(create, "12", "12");
        assertEquals(create.getString(R.string.şifrekısa), toast());
        enter(create, "1234", "1243");
        assertEquals(create.getString(R.string.şifreeşleşmiyor), toast());
        // After the three rejected tries, the PREFS password is still empty.
        assertEquals("", prefs("PREFS").getString("password", ""));
        // Matching four-digit entries are saved, and the screen moves on to MainActivity.
        enter(create, "1234", "1234");
        assertStarted(create, MainActivity.class);
        assertEquals(create.getString(R.string.şifreoluşturuldu), toast());
        assertEquals("1234", prefs("PREFS").getString("password", ""));

        // With a password now stored, Acilis must route to SifreliGirisActivity, and idle(4000)
        // moves the clock far enough for it to do so.
        Acilis splash = start(Acilis.class);
        idle(4000);
        assertStarted(splash, SifreliGirisActivity.class);
    }

    @Test
    public void savedPasswordIsChangedAfterTheCheckOrDeleted() throws Exception {
        // Both preference files are seeded before the menu starts; with them the dialog hides
        // ilksifre, as the assert below shows.
        prefs("ilkPREFS").edit().putString("ilkpassword", "şifrekaydedildi").commit();
        prefs("PREFS").edit().putString("password", "1234").commit();
        AltMenuActivity menu = start(AltMenuActivity.class);
        menu.findViewById(R.id.sifre).performClick();
        Dialog dialog = latestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ilksifre).getVisibility());
        dialog.findViewById(R.id.sifredegistir).performClick();
        // The change screen is started from the exact intent the menu sent, so any extras the menu
        // set reach it.
        SifreOlusturActivity change = start(SifreOlusturActivity.class, startedOnce(menu, SifreOlusturActivity.class));
        // Until the old password is checked, the create section stays hidden.
        assertEquals(View.GONE, change.findViewById(R.id.sifreolustur).getVisibility());
        ((EditText) change.findViewById(R.id.edittext)).setText("9999");
        // A wrong old password (9999 against the stored 1234) gives the mismatch toast.
        change.findViewById(R.id.btn1).performClick();
        assertEquals(change.getString(R.string.şifreeşleşmiyor), toast());
        ((EditText) change.findViewById(R.id.edittext)).setText("1234");
        // The right old password reveals the create section and keeps sifresifirla hidden.
        change.findViewById(R.id.btn1).performClick();
        assertEquals(View.VISIBLE, change.findViewById(R.id.sifreolustur).getVisibility());
        assertEquals(View.GONE, change.findViewById(R.id.sifresifirla).getVisibility());
        // Back from the change screen returns to the menu, not to MainActivity.
        change.onBackPressed();
        assertStarted(change, AltMenuActivity.class);

        AltMenuActivity again = start(AltMenuActivity.class);
        again.findViewById(R.id.sifre).performClick();
        // sifresil deletes the stored password and confirms with its toast.
        latestDialog().findViewById(R.id.sifresil).performClick();
        assertEquals(again.getString(R.string.şifresilindi), toast());
        Acilis splash = start(Acilis.class);
        // waitFor blocks until all four flags read straight off the screen are true, and only then
        // is the 4-second idle run.
        waitFor(() -> splash.bakım && splash.guncelleme && splash.fireGECIS && splash.fireBANNER);
        idle(4000);
        // With the password deleted, Acilis goes to MainActivity instead of SifreliGirisActivity.
        assertStarted(splash, MainActivity.class);
    }
}
