/*
 * Carries one quote as four strings fixed by the constructor; for an image quote the tests expect
 * the text and the image source to be the same asset path, such as image_quotes/friendship/2.png.
 */
package com.caldetec.sampurnachanakyanitiinhindifull.models;

/**
 * One quote: its text (or, for an image quote, its asset path), author, image and category.
 */
public class Quote {

    private String quote;
    private String author;
    private String imageSource;
    private String category;

    public Quote(String quote, String author, String imageSource, String category) {
        this.quote = quote;
        this.author = author;
        this.imageSource = imageSource;
        this.category = category;
    }

    public String getQuote() {
        return quote;
    }

    public String getImageSource() {
        return imageSource;
    }

    public String getCategory() {
        return category;
    }
}
