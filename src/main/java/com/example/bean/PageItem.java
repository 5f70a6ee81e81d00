package com.example.bean;

/**
 * One information item of the home feeds: the cover URL shown in the grid (kept as an Object, the
 * type DefaultStringTwoAdapter tests for a drawable id), the title, and the image URLs and HTML
 * sections that the article page shows.
 */
public class PageItem {
    private Object imgId;
    private String title;
    private String[] imgUrlData;
    private String[] sectionData;

    public PageItem(String coverUrl, String title, String[] imgUrls, String[] sections) {
        this.imgId = coverUrl;
        this.title = title;
        this.imgUrlData = imgUrls;
        this.sectionData = sections;
    }

    public Object getImgId() {
        return imgId;
    }

    public String getTitle() {
        return title;
    }

    public String[] getImgUrlData() {
        return imgUrlData;
    }

    public String[] getSectionData() {
        return sectionData;
    }
}
