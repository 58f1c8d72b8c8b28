/*
 * Fills the list with one plain text row per category name, in the order Utils returns the
 * categories. The ad setup and both background loads run first, before any category is read.
 */
package com.caldetec.sampurnachanakyanitiinhindifull;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.caldetec.sampurnachanakyanitiinhindifull.misc.AdUtils;
import com.caldetec.sampurnachanakyanitiinhindifull.misc.Utils;
import com.caldetec.sampurnachanakyanitiinhindifull.models.Category;

import java.util.ArrayList;

/**
 * Starts the ads and the backgrounds, then lists the Hindi quote categories.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdUtils.init(this);
        Utils.loadBackgrounds(this);
        Utils.loadBackgrounds2(this);

        ArrayList<String> names = new ArrayList<>();
        for (Category category : Utils.getHindiQuoteCategoriesList(this)) {
            names.add(category.getName());
        }
        // android.R.layout.simple_list_item_1 is a single TextView, so each row shows only the
        // name; the adapter holds the name strings, not the Category objects.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
