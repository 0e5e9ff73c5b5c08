/*
 * Exercises MainActivity against the server's category data and the preferences it keeps: grid and
 * popular taps, the recent and most-used strips built from earlier taps, live search, the category
 * drawer, the bottom bar with its Reklam1 counter, an intent that opens the drawer, and the
 * first-launch language dialog. The @Before value suppresses that dialog so that latestDialog
 * returns the one each test opens; the last test clears it to see the dialog once.
 */
package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

/** The main screen: the category grid, the strips, search, the drawer and the bottom bar. */
public class MainScreenTest extends AppTestBase {

    @Before
    public void languageAlreadyAsked() {
        // Without this value MainActivity would open the language dialog, which would then be the
        // latest dialog.
        data().edit().putString("ilkMiMi", "Hayır").commit();
    }

    @Test
    public void gridTapOpensTheSiteAndGamesOpenWithTheGamesExtra() throws Exception {
        MainActivity main = start(MainActivity.class);
        // tap clicks the cell view itself, because the cells handle their own clicks; position 1
        // is Twitter.
        tap(filled(main, R.id.mListView, 10), 1);
        Intent web = assertStarted(main, WebActivity.class);
        assertEquals("https://twitter.example/", web.getStringExtra("siteLink"));
        assertEquals("Twitter", web.getStringExtra("siteAdi"));
        assertNull(web.getStringExtra("Games"));
        // Each tap is also recorded, here with Twitter saved as name1.
        assertEquals("Twitter", data().getString("name1", null));

        data().edit().putString("kategori", "Games").commit();
        // A new MainActivity reads the saved category, Games with five sites, and marks its
        // launches with the Games extra.
        MainActivity games = start(MainActivity.class);
        assertEquals("Games", ((TextView) games.findViewById(R.id.baslikKategori)).getText().toString());
        tap(filled(games, R.id.mListView, 5), 0);
        web = assertStarted(games, WebActivity.class);
        assertEquals("https://chess.example/", web.getStringExtra("siteLink"));
        assertEquals("Games", web.getStringExtra("Games"));
    }

    @Test
    public void popularTapOpensTheSiteUnderItsOwnName() throws Exception {
        MainActivity main = start(MainActivity.class);
        GridView popular = filled(main, R.id.mListPopuler, 6);
        // The popular strip lays out its six entries in a single row of six columns.
        assertEquals(6, popular.getNumColumns());
        tap(popular, 2);
        Intent web = assertStarted(main, WebActivity.class);
        assertEquals("https://maps.example/", web.getStringExtra("siteLink"));
        assertEquals("Maps", web.getStringExtra("siteAdi"));
    }

    @Test
    public void stripsListRecentSitesNewestFirstAndMostUsedByCount() throws Exception {
        MainActivity first = start(MainActivity.class);
        // With no taps recorded yet, both strips are hidden.
        assertEquals(View.GONE, first.findViewById(R.id.enSon).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.enCok).getVisibility());
        GridView grid = filled(first, R.id.mListView, 10);
        // Taps Twitter, Facebook, Facebook, Instagram, by their positions in the server order.
        tap(grid, 1);
        tap(grid, 0);
        tap(grid, 0);
        tap(grid, 2);

        MainActivity main = start(MainActivity.class);
        GridView recent = main.findViewById(R.id.mListViewenSon);
        GridView most = main.findViewById(R.id.mListViewenCok);
        assertEquals(View.VISIBLE, main.findViewById(R.id.enSon).getVisibility());
        // Recent lists each site once, newest first, so the repeated Facebook appears once, at its
        // latest place: Instagram, Facebook, Twitter.
        assertEquals(3, recent.getAdapter().getCount());
        assertEquals("Instagram", ((ItemEnSon) recent.getAdapter().getItem(0)).getname());
        assertEquals("Facebook", ((ItemEnSon) recent.getAdapter().getItem(1)).getname());
        assertEquals("Twitter", ((ItemEnSon) recent.getAdapter().getItem(2)).getname());
        assertEquals(3, most.getAdapter().getCount());
        // Most used puts Facebook first with its count of two, kept as the string "2".
        assertEquals("Facebook", ((ItemEnCok) most.getAdapter().getItem(0)).getname());
        assertEquals("2", ((ItemEnCok) most.getAdapter().getItem(0)).getKacK());

        most.performItemClick(null, 0, 0);
        Intent web = assertStarted(main, WebActivity.class);
        assertEquals("https://facebook.example/", web.getStringExtra("siteLink"));
        assertEquals("Enler", web.getStringExtra("Enler"));
        // Opening from the strip adds the Enler extra and raises the count to "3" in the adapter
        // in place.
        assertEquals("3", ((ItemEnCok) most.getAdapter().getItem(0)).getKacK());
        recent.performItemClick(null, 2, 2);
        assertEquals("https://twitter.example/", assertStarted(main, WebActivity.class).getStringExtra("siteLink"));
    }

    @Test
    public void searchNarrowsTheGridByNameAndClosingBringsBackTheCategory() throws Exception {
        MainActivity main = start(MainActivity.class);
        GridView grid = filled(main, R.id.mListView, 10);
        EditText field = main.findViewById(R.id.searchView);
        View search = main.findViewById(R.id.btnSearchOpen);
        search.performClick();
        assertTrue(field.isEnabled());
        assertEquals(1f, field.getAlpha(), 0f);
        assertEquals(View.GONE, main.findViewById(R.id.hrz2).getVisibility());
        field.setText("GRAM");
        // Matching ignores case: two of the ten names contain GRAM.
        assertEquals(2, grid.getAdapter().getCount());
        field.setText("");
        filled(main, R.id.mListView, 10);
        field.setText("ins");
        // Going from "ins" to "in" widens the result to three, so each change filters the full
        // category list rather than the previous result.
        field.setText("in");
        assertEquals(3, grid.getAdapter().getCount());
        search.performClick();
        // Closing disables the field, shows hrz3 again and refills the grid with all ten sites.
        assertFalse(field.isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.hrz3).getVisibility());
        filled(main, R.id.mListView, 10);

        data().edit().putString("kategori", "Shopping").commit();
        MainActivity empty = start(MainActivity.class);
        empty.findViewById(R.id.btnSearchOpen).performClick();
        ((EditText) empty.findViewById(R.id.searchView)).setText("in");
        // An empty category such as Shopping gets no adapter, even while searching.
        assertNull(((GridView) empty.findViewById(R.id.mListView)).getAdapter());
    }

    @Test
    public void drawerPicksAndSavesTheCategoryOrOpensThePrivacyPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        filled(main, R.id.mListView, 10);
        main.findViewById(R.id.imgHome).performClick();
        ListView list = latestDialog().findViewById(R.id.listView);
        // The drawer's list fills asynchronously with four rows, Social Media first.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("Social Media", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        assertEquals("Games", ((TextView) main.findViewById(R.id.baslikKategori)).getText().toString());
        assertEquals("Games", data().getString("kategori", null));
        filled(main, R.id.mListView, 5);
        idle(300);
        // Picking a category saves it, retitles the screen, reloads the grid and closes the drawer
        // within 300 ms.
        assertFalse(latestDialog().isShowing());
        // Changing a Social Media site after switching to Games must not reach the grid, so the
        // old category's listener no longer rebuilds it; the wait spends a real second so that the
        // write can arrive.
        setDb("Menu/Social Media/site01/siteName", "Facebook Lite");
        try {
            long later = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > later);
            assertEquals(5, ((GridView) main.findViewById(R.id.mListView)).getAdapter().getCount());
        } finally {
            // Restores the server value for later tests.
            setDb("Menu/Social Media/site01/siteName", "Facebook");
        }

        main.findViewById(R.id.imgHome).performClick();
        ListView again = latestDialog().findViewById(R.id.listView);
        waitFor(() -> again.getAdapter().getCount() == 4);
        again.performItemClick(null, 3, 3);
        // Row 3 opens the privacy page after a delay and leaves the saved category alone.
        idle(400);
        assertEquals("https://privacy.example/policy/", assertStarted(main, WebActivity.class).getStringExtra("siteLink"));
        assertEquals("Games", data().getString("kategori", null));
    }

    @Test
    public void bottomBarOpensItsScreensAndEveryThirdTapGoesStraightOnWithoutAnAd() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.imgMenu).performClick();
        assertStarted(main, AltMenuActivity.class);
        main.findViewById(R.id.imgFavori).performClick();
        assertStarted(main, Favori.class);
        // The first two counted taps, imgMenu and imgFavori, leave Reklam1 at 2.
        assertEquals(2, prefs("Reklam1").getInt("Reklam1", 0));
        main.findViewById(R.id.txtFavori).performClick();
        assertStarted(main, Favori.class);
        // The third tap resets the counter to 0 and starts Favori straight away.
        assertEquals(0, prefs("Reklam1").getInt("Reklam1", 0));
        main.findViewById(R.id.imgHome).performClick();
        assertTrue(latestDialog().findViewById(R.id.listView) != null);
        main.findViewById(R.id.imgYenile).performClick();
        assertStarted(main, MainActivity.class);
        // imgYenile starts a new MainActivity and finishes this one.
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuRequestedByTheLaunchingIntentOpensTheDrawer() {
        // This extra with the value "Evet" makes MainActivity open the drawer and toast the
        // başarılı string on start.
        Intent intent = new Intent().putExtra("MenuAçılsınMı", "Evet");
        MainActivity main = start(MainActivity.class, intent);
        assertTrue(latestDialog().findViewById(R.id.listView) != null);
        assertEquals(main.getString(R.string.başarılı), toast());
    }

    @Test
    public void languageIsAskedOnTheFirstLaunchOnly() {
        // Clearing everything removes ilkMiMi, so this launch counts as the first.
        data().edit().clear().commit();
        start(MainActivity.class);
        Dialog languages = latestDialog();
        assertTrue(languages.findViewById(R.id.ingilizce) != null);
        languages.findViewById(R.id.kapat).performClick();
        assertFalse(languages.isShowing());
        start(MainActivity.class);
        // Closing with kapat is remembered: the second launch opens no new dialog, so the latest
        // one is still the same.
        assertSame(languages, latestDialog());
    }
}
