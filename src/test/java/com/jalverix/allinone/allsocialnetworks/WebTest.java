/*
 * Starts WebActivity with intents built by site() and inspects it through Robolectric's
 * ShadowWebView: which URL loaded, how progress callbacks toggle the bars, and whether bar buttons
 * call the web view or open other screens. Further tests cover the Games extra and the offline
 * retry. The last test covers a load error, which hands the link to LinkHatasiVarsa; the stored
 * link is read back over HTTP from the app's firebase_database_url.
 */
package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The web screen and the broken-link report. */
public class WebTest extends AppTestBase {

    /**
     * Builds the intent WebActivity reads, with siteLink as the page to load; tests add further
     * extras onto it.
     */
    static Intent site(String link) {
        return new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("siteLink", link).putExtra("siteAdi", "Twitter");
    }

    @Test
    public void webScreenLoadsTheLinkAndItsBarNavigates() {
        WebActivity web = start(WebActivity.class, site("https://twitter.example/"));
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(view);
        assertEquals("https://twitter.example/", page.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // Progress 40 leaves the bar visible; at 100 the bar hides and lnn shows.
        page.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressBar).getVisibility());
        page.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.lnn).getVisibility());

        page.pushEntryToHistory("https://twitter.example/a");
        page.pushEntryToHistory("https://twitter.example/b");
        // This direct goBack is the first back call, which is why the imgGeri click below brings
        // the count to 2.
        view.goBack();
        web.findViewById(R.id.imgIler).performClick();
        assertEquals(1, page.getGoForwardInvocations());
        page.setCanGoBack(true);
        web.findViewById(R.id.imgGeri).performClick();
        assertEquals(2, page.getGoBackInvocations());
        // With history to go back through, imgGeri stays inside the web view and starts no screen.
        assertNull(next(web));
        web.findViewById(R.id.imgYenile).performClick();
        assertEquals(1, page.getReloadInvocations());
        web.findViewById(R.id.imgFavori).performClick();
        assertStarted(web, Favori.class);
        web.findViewById(R.id.imgHome).performClick();
        assertStarted(web, MainActivity.class);
        // With no history left, Back leaves for MainActivity.
        page.setCanGoBack(false);
        web.onBackPressed();
        assertStarted(web, MainActivity.class);
    }

    @Test
    public void gamesHideTheBottomBar() {
        // With the Games extra set, all five listed views must be hidden.
        WebActivity web = start(WebActivity.class, site("https://chess.example/").putExtra("Games", "Games"));
        for (int id : new int[]{R.id.lnn, R.id.lnnn, R.id.altcubuk, R.id.golge, R.id.img}) {
            assertEquals(View.GONE, web.findViewById(id).getVisibility());
        }
    }

    @Test
    public void offlineWebScreenOffersRetryInsteadOfLoading() {
        setOnline(false);
        WebActivity web = start(WebActivity.class, site("https://twitter.example/"));
        // Offline, nothing is loaded into the web view.
        assertNull(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        latestDialog().findViewById(R.id.btnTekrarDene).performClick();
        // Retry restarts WebActivity with the same link and finishes the old instance.
        assertEquals("https://twitter.example/", assertStarted(web, WebActivity.class).getStringExtra("siteLink"));
        assertTrue(web.isFinishing());
        latestDialog().findViewById(R.id.btnCik).performClick();
        assertTrue(killed());
    }

    @Test
    public void loadErrorReportsTheLinkToTheDatabase() throws Exception {
        WebActivity web = start(WebActivity.class, site("https://broken.example/"));
        WebView view = web.findViewById(R.id.web_view);
        // Feeds a load error for the page's own URL through the WebViewClient the screen
        // installed.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "host not found", "https://broken.example/");
        LinkHatasiVarsa report = follow(web, LinkHatasiVarsa.class);
        // The key comes from report.number: with number 7, the URL ends in
        // /hataVerenLinkler/Siteler7.json, the database's REST form.
        URL stored = new URL(report.getString(R.string.firebase_database_url) + "/hataVerenLinkler/Siteler" + report.number + ".json");
        String[] body = {null};
        // The whole fetch sits inside the condition, so each check reads the stored value afresh
        // until it equals the link as a JSON string, quotes included.
        waitFor(() -> {
            try (InputStream in = stored.openStream()) {
                body[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                // Checked exceptions cannot leave the lambda, so they are rethrown as an
                // AssertionError.
                throw new AssertionError(e);
            }
            return body[0].equals("\"https://broken.example/\"");
        });
        // The report screen's btn leads back to MainActivity.
        report.findViewById(R.id.btn).performClick();
        assertStarted(report, MainActivity.class);
    }
}
