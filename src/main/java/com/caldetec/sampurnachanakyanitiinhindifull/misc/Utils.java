/*
 * Turns bundled assets into lists: file paths under backgrounds, image folders under image_quotes
 * as Category and Quote objects, and quote entries from two JSON files. The JSON readers expect
 * top-level keys naming categories, each mapping to an object with an optional thumbnail string
 * plus keys whose objects carry a quote string. Methods named Hindi read database1.json and those
 * named English read database2.json. Each reader opens its asset again on every call, and on a
 * caught error it prints the error and returns what it has gathered, except where null is
 * returned.
 */
package com.caldetec.sampurnachanakyanitiinhindifull.misc;

import android.content.Context;
import android.content.res.AssetManager;

import com.caldetec.sampurnachanakyanitiinhindifull.models.Category;
import com.caldetec.sampurnachanakyanitiinhindifull.models.Quote;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Asset-relative paths such as "backgrounds/a.jpg"; null until loadBackgrounds runs, and
     * replaced by a new list on each call.
     */
    public static ArrayList<String> backgroundsList;
    /**
     * Filled by loadBackgrounds2 from the same folder, as a list object separate from
     * backgroundsList.
     */
    public static ArrayList<String> backgroundsList2;

    /**
     * If listing the folder throws IOException, the error is printed and the new list stays empty.
     */
    public static void loadBackgrounds(Context context) {
        backgroundsList = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("backgrounds");
            if (files != null) for (String filename : files) {
                String path = "backgrounds/" + filename;
                backgroundsList.add(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadBackgrounds2(Context context) {
        backgroundsList2 = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("backgrounds");
            if (files != null) for (String filename : files) {
                String path = "backgrounds/" + filename;
                backgroundsList2.add(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads into a buffer sized from available() and decodes it as UTF-8. It returns null instead
     * of throwing when the asset cannot be opened or read.
     */
    public static String loadJSONFromAsset(Context context, String filename) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static ArrayList<Category> getImageCategoriesList(Context context) {
        ArrayList<Category> categories = new ArrayList<>();
        String[] categoryNames;
        try {
            categoryNames = context.getAssets().list("image_quotes");
            if (categoryNames != null) for (String categoryName : categoryNames) {
                String path = "image_quotes/" + categoryName;
                String[] files = context.getAssets().list(path);
                if (files != null && files.length > 0) {
                    String thumbSource;
                    try {
                        thumbSource = "file:///android_asset/" + path + "/" + files[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                        thumbSource = "";
                    }
                    categories.add(new Category(categoryName, "", thumbSource));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return categories;
    }

    public static ArrayList<Quote> getImagesForCategory(Context context, String category) {
        ArrayList<Quote> images = new ArrayList<>();
        try {
            String[] files = context.getAssets().list("image_quotes/" + category);
            if (files != null) for (String file : files) {
                String source = "image_quotes/" + category + "/" + file;
                images.add(new Quote(source, "", source, category));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return images;
    }

    /**
     * Every top-level key of database2.json becomes a category. Its thumbnail string is looked up
     * as a drawable name, and getIdentifier yields 0 when no drawable has that name. A
     * JSONException stops the loop and returns the categories gathered so far.
     */
    public static ArrayList<Category> getEnglishQuoteCategoriesList(Context context) {
        ArrayList<Category> categories = new ArrayList<>();

        String json = loadJSONFromAsset(context, "database2.json");

        try {
            JSONObject main = new JSONObject(json);

            Iterator<String> iterator = main.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();

                JSONObject categoryJSON = main.getJSONObject(key);
                String thumbnailSource = categoryJSON.optString("thumbnail");
                int id = context.getResources().getIdentifier(thumbnailSource, "drawable", context.getPackageName());

                categories.add(new Category(key, "", id));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categories;
    }

    /**
     * Same as getEnglishQuoteCategoriesList, but over database1.json.
     */
    public static ArrayList<Category> getHindiQuoteCategoriesList(Context context) {
        ArrayList<Category> categories = new ArrayList<>();
        String json = loadJSONFromAsset(context, "database1.json");

        try {
            JSONObject main = new JSONObject(json);

            Iterator<String> iterator = main.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();

                JSONObject categoryJSON = main.getJSONObject(key);
                String thumbnailSource = categoryJSON.optString("thumbnail");
                int id = context.getResources().getIdentifier(thumbnailSource, "drawable", context.getPackageName());

                categories.add(new Category(key, "", id));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categories;
    }

    /**
     * Parses database2.json on every call. A missing category, or a key other than thumbnail whose
     * value lacks an object with a quote string, throws JSONException and ends the loop with the
     * quotes gathered so far.
     */
    public static ArrayList<Quote> getQuotesForEnglishCategories(Context context, String category) {
        ArrayList<Quote> quotes = new ArrayList<>();

        String json = loadJSONFromAsset(context, "database2.json");

        try {
            JSONObject main = new JSONObject(json);
            JSONObject categoryJSON = main.getJSONObject(category);

            Iterator<String> iterator = categoryJSON.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // thumbnail holds a string, not a quote object, so getJSONObject would throw on
                // it.
                if (key.equals("thumbnail")) continue;

                JSONObject quoteJSON = categoryJSON.getJSONObject(key);
                String quoteData = quoteJSON.getString("quote");

                quotes.add(new Quote(quoteData, "", "", category));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return quotes;
    }

    /**
     * database1.json counterpart of getQuotesForEnglishCategories, with the same rules.
     */
    public static ArrayList<Quote> getQuotesForHindiCategories(Context context, String category) {
        ArrayList<Quote> quotes = new ArrayList<>();

        String json = loadJSONFromAsset(context, "database1.json");

        try {
            JSONObject main = new JSONObject(json);
            JSONObject categoryJSON = main.getJSONObject(category);

            Iterator<String> iterator = categoryJSON.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("thumbnail")) continue;

                JSONObject quoteJSON = categoryJSON.getJSONObject(key);
                String quoteData = quoteJSON.getString("quote");

                quotes.add(new Quote(quoteData, "", "", category));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return quotes;
    }

    /**
     * Flattens every category of database2.json into one list and tags each Quote with its
     * category key. A JSONException anywhere stops both loops and returns what was gathered.
     */
    public static ArrayList<Quote> getAllEnglishQuotes(Context context) {
        ArrayList<Quote> quotes = new ArrayList<>();

        String json = loadJSONFromAsset(context, "database2.json");

        try {
            JSONObject main = new JSONObject(json);

            Iterator<String> categoryIterator = main.keys();
            while (categoryIterator.hasNext()) {
                String category = categoryIterator.next();

                JSONObject categoryJSON = main.getJSONObject(category);

                Iterator<String> keyIterator = categoryJSON.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    if (key.equals("thumbnail")) continue;

                    JSONObject quoteJSON = categoryJSON.getJSONObject(key);
                    String quoteData = quoteJSON.getString("quote");

                    quotes.add(new Quote(quoteData, "", "", category));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return quotes;
    }

    /**
     * database1.json counterpart of getAllEnglishQuotes.
     */
    public static ArrayList<Quote> getAllHindiQuotes(Context context) {
        ArrayList<Quote> quotes = new ArrayList<>();

        String json = loadJSONFromAsset(context, "database1.json");

        try {
            JSONObject main = new JSONObject(json);

            Iterator<String> categoryIterator = main.keys();
            while (categoryIterator.hasNext()) {
                String category = categoryIterator.next();

                JSONObject categoryJSON = main.getJSONObject(category);

                Iterator<String> keyIterator = categoryJSON.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    if (key.equals("thumbnail")) continue;

                    JSONObject quoteJSON = categoryJSON.getJSONObject(key);
                    String quoteData = quoteJSON.getString("quote");

                    quotes.add(new Quote(quoteData, "", "", category));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return quotes;
    }
}
