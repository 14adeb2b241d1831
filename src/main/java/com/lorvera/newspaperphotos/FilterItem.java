/*
 * Pairs a drawable resource id with a display name for one entry in the filter list.
 */
package com.lorvera.newspaperphotos;

public class FilterItem {
    int imageRes;
    String name;

    public FilterItem(int imageRes, String name) {
        this.imageRes = imageRes;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {

        return imageRes;

    }

}
