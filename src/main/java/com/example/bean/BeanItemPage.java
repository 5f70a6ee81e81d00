package com.example.bean;

/**
 * A grid cell: a title and its images, each a drawable id (Integer) or an image URL (String).
 */
public class BeanItemPage {
    private Object[] resource;
    private String title;

    public Object[] getResource() {
        return resource;
    }

    public String getTitle() {
        return title;
    }
}
