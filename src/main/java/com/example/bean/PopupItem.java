package com.example.bean;

/**
 * One row of a book's chapter list (BookIntroduceActivity's popup): the chapter title as the server's
 * /getBookSection sent it.
 */
public class PopupItem {
    private String content;

    public PopupItem(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
