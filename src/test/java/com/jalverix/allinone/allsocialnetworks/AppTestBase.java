package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens under Robolectric against the database server on this machine (see
 * README), and follows the activities that they start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp-xhdpi")
public abstract class AppTestBase {

    /** Runs the main looper, with time passing, until the condition holds or 20 s are over. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Starts the activity that the given one started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return start(expected, assertStarted(from, expected));
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The activity that the given one started last, and removes it from the list. */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static Intent assertStarted(Activity from, Class<?> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static SharedPreferences data() {
        return prefs(RuntimeEnvironment.getApplication().getString(R.string.FileName));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static boolean killed() {
        return ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    /** Writes a value to the database server through the app's database client. */
    static void setDb(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    /** Waits for the grid to hold the given number of sites. */
    static GridView filled(Activity activity, int id, int count) throws InterruptedException {
        GridView grid = activity.findViewById(id);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
        return grid;
    }

    /** Taps a site of a grid whose cells take their own taps. */
    static void tap(GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    /** Saves what the view shows as target/screens/NAME.png. */
    static void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
