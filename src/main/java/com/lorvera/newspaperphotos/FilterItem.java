package com.lorvera.newspaperphotos;

/**
 * Immutable pairing of a preview drawable with a display name.
 */
public class FilterItem {
    int imageRes;
    String name;

    public FilterItem(int imageRes, String fName) {
        this.imageRes = imageRes;
        this.name = fName;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {

        return imageRes;

    }

}
