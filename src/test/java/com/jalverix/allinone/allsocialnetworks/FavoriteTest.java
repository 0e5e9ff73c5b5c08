/*
 * Drives the favorites flow end to end: picking a site in FavListe from the server's category
 * data, seeing it in Favori and opening it, cancelling an add, and deleting seeded favorites by
 * long press. The seeded keys follow the same Fname/Ficn/Flnk/Fsayı plus uzunlukFavori layout that
 * FavListe writes, so both paths exercise the stored format that Favori reads.
 */
package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

/** Adding, opening and deleting favourites. */
public class FavoriteTest extends AppTestBase {

    /**
     * Favori's grid, like FavListe's, holds ItemEnSon entries.
     */
    static String name(GridView grid, int position) {
        return ((ItemEnSon) grid.getAdapter().getItem(position)).getname();
    }

    @Test
    public void addedFavoriteShowsInFavoritesAndOpensItsSite() throws Exception {
        Favori favori = start(Favori.class);
        favori.findViewById(R.id.btnFavEkle).performClick();
        FavListe list = follow(favori, FavListe.class);
        // The test server's Social Media category holds ten sites, and the third of them is
        // Instagram.
        GridView sites = filled(list, R.id.mListView, 10);
        sites.performItemClick(null, 2, 2);
        Dialog add = latestDialog();
        assertEquals("Instagram", ((TextView) add.findViewById(R.id.txtName)).getText().toString());
        add.findViewById(R.id.btnEkle).performClick();
        // The add button started Favori; following it builds that screen from the freshly
        // committed preferences.
        Favori shown = follow(list, Favori.class);
        GridView favorites = shown.findViewById(R.id.mListViewFav);
        // Preferences start empty for each test, so the added site is the only favorite.
        assertEquals(1, favorites.getAdapter().getCount());
        assertEquals("Instagram", name(favorites, 0));
        favorites.performItemClick(null, 0, 0);
        assertEquals("https://instagram.example/", assertStarted(shown, WebActivity.class).getStringExtra("siteLink"));
    }

    @Test
    public void cancelKeepsTheListAndBackReturnsToFavorites() throws Exception {
        FavListe list = start(FavListe.class);
        filled(list, R.id.mListView, 10).performItemClick(null, 0, 0);
        Dialog add = latestDialog();
        add.findViewById(R.id.btnIptal).performClick();
        assertFalse(add.isShowing());
        // Cancel must leave the stored count untouched.
        assertEquals("0", data().getString("uzunlukFavori", "0"));
        list.onBackPressed();
        assertStarted(list, Favori.class);
    }

    @Test
    public void longPressDeletesAFavoriteAndTheOthersStay() {
        String[] names = {"Facebook", "Twitter", "Instagram"};
        for (int i = 1; i <= 3; i++) {
            // Seeds three favorites, with indexes 1 to 3, as FavListe would have stored them.
            data().edit().putString("Fname" + i, names[i - 1]).putString("Ficn" + i, "http://127.0.0.1:9005/icons/" + i + ".png")
                    .putString("Flnk" + i, "https://" + names[i - 1].toLowerCase() + ".example/")
                    .putString("Fsayı" + i, String.valueOf(i)).commit();
        }
        data().edit().putString("uzunlukFavori", "3").commit();
        Favori favori = start(Favori.class);
        GridView favorites = favori.findViewById(R.id.mListViewFav);
        assertEquals(3, favorites.getAdapter().getCount());
        // Calls the long-click listener directly; position 1 is Twitter.
        favorites.getOnItemLongClickListener().onItemLongClick(favorites, null, 1, 1);
        Dialog delete = latestDialog();
        assertTrue(((TextView) delete.findViewById(R.id.txtName)).getText().toString().contains("(Twitter)"));
        // The delete dialog reuses the add layout, with btnEkle relabelled to the sil string.
        assertEquals(favori.getString(R.string.sil), ((TextView) delete.findViewById(R.id.btnEkle)).getText().toString());
        delete.findViewById(R.id.btnEkle).performClick();
        assertEquals(favori.getString(R.string.silindi), toast());
        assertEquals(2, favorites.getAdapter().getCount());
        // Once Twitter is gone, Instagram moves up to position 1 with no gap left behind.
        assertEquals("Instagram", name(favorites, 1));
        // Position 1 is now Instagram, so this leaves only Facebook.
        favorites.getOnItemLongClickListener().onItemLongClick(favorites, null, 1, 1);
        latestDialog().findViewById(R.id.btnEkle).performClick();
        assertEquals(1, favorites.getAdapter().getCount());
        assertEquals("Facebook", name(favorites, 0));
        favorites.performItemClick(null, 0, 0);
        assertEquals("https://facebook.example/", assertStarted(favori, WebActivity.class).getStringExtra("siteLink"));

        // A fresh Favori still shows one favorite, so the deletions were stored and not just
        // dropped from the adapter.
        Favori again = start(Favori.class);
        assertEquals(1, ((GridView) again.findViewById(R.id.mListViewFav)).getAdapter().getCount());
        again.findViewById(R.id.fab).performClick();
        // Both fab and txtAnaSayfa lead to MainActivity.
        assertStarted(again, MainActivity.class);
        again.findViewById(R.id.txtAnaSayfa).performClick();
        assertStarted(again, MainActivity.class);
    }
}
