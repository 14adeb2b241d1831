package com.lorvera.newspaperphotos;

/**
 * One frame of the grid: its drawable.
 */
public class NewsFrame {
    private final int imageRes;

    public NewsFrame(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }
}
