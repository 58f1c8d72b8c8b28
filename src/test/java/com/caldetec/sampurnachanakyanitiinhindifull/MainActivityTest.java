/*
 * Launches MainActivity under Robolectric and drains the main looper so the posted ad loads
 * finish. It then renders each list row as text and checks the category names, the ad readiness
 * and the two background lists.
 */
package com.caldetec.sampurnachanakyanitiinhindifull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.caldetec.sampurnachanakyanitiinhindifull.misc.AdUtils;
import com.caldetec.sampurnachanakyanitiinhindifull.misc.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the README runs this test to launch the app and print what it shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsHindiCategoriesAndStartsAdsAndBackgrounds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs onCreate, but the stub ad loads are only posted to the main looper; without
        // idle() the ready checks below would fail.
        shadowOf(Looper.getMainLooper()).idle();

        ListAdapter adapter = activity.getListAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // With a null convertView, getView builds a fresh row, and simple_list_item_1 rows are
            // TextViews, so the cast holds.
            TextView row = (TextView) adapter.getView(i, null, activity.getListView());
            rows.add(row.getText().toString());
            System.out.println("row " + (i + 1) + ": " + row.getText());
        }
        // the category names of database1.json, in file order
        assertEquals(Arrays.asList("मित्रता", "विद्या"), rows);
        assertTrue(AdUtils.isAdmobReady() && AdUtils.isFbReady());
        // Two entries, one for each of the files backgrounds/bg1.png and bg2.png that UtilsTest
        // expects, and both loaders must give the same paths in the same order.
        assertEquals(2, Utils.backgroundsList.size());
        assertEquals(Utils.backgroundsList, Utils.backgroundsList2);
    }
}
