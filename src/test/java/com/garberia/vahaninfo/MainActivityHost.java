package com.garberia.vahaninfo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's host here: starts MainActivity under Robolectric against the API server at base_url
 * (see stubs/README.md) and prints what each row shows. Run: mvn -q test -Dtest=MainActivityHost
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityHost {

    @Test
    public void run() throws InterruptedException {
        MainActivity activity = start();
        System.out.println("Home apps:\n" + rows(activity.rvHomeApps) + "More apps:\n" + rows(activity.rvMoreApps));
    }

    /** Builds the launcher activity and waits up to 10 s for both lists to get their adapters. */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> activity.rvHomeApps.getAdapter() != null && activity.rvMoreApps.getAdapter() != null);
        return activity;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A line for each shown row: its name, and " - " and its description where the row has one. */
    static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView desc = row.findViewById(R.id.tvAppDesc);
            rows.append("  ").append(((TextView) row.findViewById(R.id.tvAppName)).getText())
                    .append(desc == null ? "" : " - " + desc.getText()).append('\n');
        }
        return rows.toString();
    }
}
