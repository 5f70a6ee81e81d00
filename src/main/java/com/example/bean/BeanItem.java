package com.example.bean;

/**
 * A grid or pager cell: a title and a drawable resource id.
 */
public class BeanItem {
    private int resource;
    private String title;

    public int getResource() {
        return resource;
    }

    public String getTitle() {
        return title;
    }
}
