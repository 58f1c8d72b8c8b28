/*
 * Checks Utils against the actual assets: the backgrounds folder, the JSON quote databases and the
 * image_quotes folders, which Robolectric serves through the application context. Each expectation
 * names real files, such as bg1.png and bg2.png, the friendship and knowledge folders, and the two
 * categories in each language. Category and quote lists keep file or folder order, and an unknown
 * category gives an empty list rather than null.
 */
package com.caldetec.sampurnachanakyanitiinhindifull.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.caldetec.sampurnachanakyanitiinhindifull.R;
import com.caldetec.sampurnachanakyanitiinhindifull.models.Category;
import com.caldetec.sampurnachanakyanitiinhindifull.models.Quote;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadBackgroundsListsEachFileInBothLists() {
        Utils.loadBackgrounds(context);
        Utils.loadBackgrounds2(context);
        List<String> expected = Arrays.asList("backgrounds/bg1.png", "backgrounds/bg2.png");
        // The paths carry the backgrounds/ prefix, so each entry is a full path within the assets
        // rather than a bare file name.
        assertEquals(expected, Utils.backgroundsList);
        assertEquals(expected, Utils.backgroundsList2);
    }

    @Test
    public void loadJSONFromAssetReadsWholeFileAsUtf8OrGivesNull() throws Exception {
        // Reads the same file from disk as UTF-8, relative to the test's working directory, so
        // equality shows that the asset loader decodes the Devanagari bytes the same way.
        String file = new String(Files.readAllBytes(Paths.get("src/main/assets/database1.json")), "UTF-8");
        assertEquals(file, Utils.loadJSONFromAsset(context, "database1.json"));
        // Ensures the compared text is not ASCII only, since a wrong charset would change only
        // non-ASCII characters.
        assertTrue(file.contains("विद्या"));
        // A missing asset gives null rather than an exception, so callers must check for null
        // before parsing.
        assertNull(Utils.loadJSONFromAsset(context, "missing.json"));
    }

    @Test
    public void imageCategoriesAreFoldersWithTheirFirstFileAsThumbnail() {
        List<Category> categories = Utils.getImageCategoriesList(context);
        assertEquals(Arrays.asList("friendship", "knowledge"), names(categories));
        assertEquals("file:///android_asset/image_quotes/friendship/1.png", categories.get(0).getThumbnailSource());
        assertEquals("file:///android_asset/image_quotes/knowledge/1.png", categories.get(1).getThumbnailSource());
    }

    @Test
    public void imagesForCategoryHoldAssetPathsAndCategory() {
        List<Quote> images = Utils.getImagesForCategory(context, "friendship");
        assertEquals(2, images.size());
        // Index 1 holds 2.png, the second file, so images follow the file order in the folder.
        Quote image = images.get(1);
        assertEquals("image_quotes/friendship/2.png", image.getQuote());
        assertEquals("image_quotes/friendship/2.png", image.getImageSource());
        assertEquals("friendship", image.getCategory());
        // An unknown folder gives an empty list, not null.
        assertTrue(Utils.getImagesForCategory(context, "unknown").isEmpty());
    }

    @Test
    public void quoteCategoriesAreInFileOrderWithTheirDrawables() {
        List<Category> hindi = Utils.getHindiQuoteCategoriesList(context);
        List<Category> english = Utils.getEnglishQuoteCategoriesList(context);
        assertEquals(Arrays.asList("मित्रता", "विद्या"), names(hindi));
        assertEquals(Arrays.asList("Friendship", "Knowledge"), names(english));
        // Both languages map position to the same drawable, first thumb_friendship and then
        // thumb_knowledge, so both databases must list the categories in the same order.
        for (List<Category> categories : Arrays.asList(hindi, english)) {
            assertEquals(R.drawable.thumb_friendship, categories.get(0).getThumbnailId());
            assertEquals(R.drawable.thumb_knowledge, categories.get(1).getThumbnailId());
        }
    }

    @Test
    public void quotesForCategorySkipThumbnailAndUnknownGivesEmpty() {
        // Only the quote text is compared here; author and image source go unchecked.
        assertEquals(Arrays.asList("विद्या ऐसा धन है जो बाँटने से बढ़ता है।", "जो रोज़ थोड़ा सीखता है, वह कभी पीछे नहीं रहता।"),
                quotes(Utils.getQuotesForHindiCategories(context, "विद्या")));
        assertEquals(Arrays.asList("A friend is known in hard times, not in easy ones.", "Trust is slow to build and quick to lose."),
                quotes(Utils.getQuotesForEnglishCategories(context, "Friendship")));
        assertTrue(Utils.getQuotesForHindiCategories(context, "unknown").isEmpty());
        assertTrue(Utils.getQuotesForEnglishCategories(context, "unknown").isEmpty());
    }

    @Test
    public void allQuotesAreTaggedWithTheirOwnCategory() {
        // Four quotes, two per category, in file order; each keeps its own category name rather
        // than the one read last.
        assertEquals(Arrays.asList("मित्रता", "मित्रता", "विद्या", "विद्या"), categories(Utils.getAllHindiQuotes(context)));
        assertEquals(Arrays.asList("Friendship", "Friendship", "Knowledge", "Knowledge"), categories(Utils.getAllEnglishQuotes(context)));
        // Index 2 is the first Knowledge quote, coming after the two Friendship quotes.
        assertEquals("Learning is a lamp that no wind can put out.", Utils.getAllEnglishQuotes(context).get(2).getQuote());
    }

    /**
     * These helpers reduce each list to one string field so that assertEquals can compare it with
     * a plain Arrays.asList value and print readable differences.
     */
    private static List<String> names(List<Category> categories) {
        return categories.stream().map(Category::getName).collect(Collectors.toList());
    }

    private static List<String> quotes(List<Quote> quotes) {
        return quotes.stream().map(Quote::getQuote).collect(Collectors.toList());
    }

    private static List<String> categories(List<Quote> quotes) {
        return quotes.stream().map(Quote::getCategory).collect(Collectors.toList());
    }
}
