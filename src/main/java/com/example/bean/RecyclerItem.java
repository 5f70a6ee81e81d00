package com.example.bean;

/** One cell of the almanac's month grid: the Gregorian day number ("" for a blank) and its lunar label. */
public class RecyclerItem {
    private final String westContent;
    private final String eastContent;

    public RecyclerItem(String westContent, String eastContent) {
        this.westContent = westContent;
        this.eastContent = eastContent;
    }

    public String getWestContent() {
        return westContent;
    }

    public String getEastContent() {
        return eastContent;
    }
}
