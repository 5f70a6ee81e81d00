package com.example.bean;

/**
 * One row of the star sign list (StarActivity): the sign's picture, its date range ("1.20-2.18")
 * and its name. Note the constructor order: image, time, name.
 */
public class StarItem {
    private int starImgId;
    private String starTime;
    private String starName;

    public StarItem(int starImgId, String starTime, String starName) {
        this.starImgId = starImgId;
        this.starTime = starTime;
        this.starName = starName;
    }

    public int getStarImgId() {
        return starImgId;
    }

    public String getStarTime() {
        return starTime;
    }

    public String getStarName() {
        return starName;
    }
}
