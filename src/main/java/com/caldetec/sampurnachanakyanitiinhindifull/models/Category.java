/*
 * Holds a category's name, description and a thumbnail in one of two forms, an asset URL string or
 * an int resource id. The constructor that is called decides which form is set, and the other form
 * keeps its default.
 */
package com.caldetec.sampurnachanakyanitiinhindifull.models;

/**
 * A category of quotes. Its thumbnail is either an asset URL or a drawable id.
 */
public class Category {

    private String name;
    private String description;
    private String thumbnailSource;
    /**
     * Stays 0 when the String constructor is used, just as thumbnailSource stays null with the int
     * one, so a caller must know which constructor built the category.
     */
    private int thumbnailId;

    public Category(String name, String description, String thumbnailSource) {
        this.name = name;
        this.description = description;
        this.thumbnailSource = thumbnailSource;
    }

    public Category(String name, String description, int thumbnailId) {
        this.name = name;
        this.description = description;
        this.thumbnailId = thumbnailId;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailSource() {
        return thumbnailSource;
    }

    public int getThumbnailId() {
        return thumbnailId;
    }
}
