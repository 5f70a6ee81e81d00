package com.example.bean;

/**
 * One book of the reading tab's grids (FragmentEasyBook and the three *BookNetwork pages): its cover
 * drawable, title, introduction and author. The grid shows cover and title; a tap carries all four
 * to BookIntroduceActivity.
 */
public class BookItemService {
    private int imgId;
    private String bookName;
    private String bookIntroduce;
    private String bookAuthor;

    public BookItemService(int imgId, String bookName, String bookIntroduce, String bookAuthor) {
        this.imgId = imgId;
        this.bookName = bookName;
        this.bookIntroduce = bookIntroduce;
        this.bookAuthor = bookAuthor;
    }

    public int getImgId() {
        return imgId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookIntroduce() {
        return bookIntroduce;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }
}
