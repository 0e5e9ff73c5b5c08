package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    /** The launcher's splash reads the database, runs out and opens the main screen with the sites. */
    @Test
    public void splashOpensMainScreenWithTheCategorySites() throws Exception {
        Acilis splash = start(Acilis.class);
        waitFor(() -> splash.bakım && splash.guncelleme && splash.fireGECIS && splash.fireBANNER);
        idle(3000 + 1000);
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        GridView grid = main.findViewById(R.id.mListView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
        assertEquals("Facebook", ((MyModel) grid.getAdapter().getItem(0)).getSiteName());
        idle(500);
        System.out.println("Started screen: " + main.getClass().getName());
        screenshot(main.getWindow().getDecorView(), main.getClass().getSimpleName());
    }
}
