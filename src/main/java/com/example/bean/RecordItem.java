package com.example.bean;

/**
 * One saved chart record in RecordActivity's list (a row of record_item): the man or woman icon
 * picked from the sex, and the record's fields as /queryRecord sent them.
 */
public class RecordItem {
    private int imgId;
    private String name;
    private String sex;
    private String calender;
    private String time;
    private String monthDouble;
    private String city;

    public RecordItem(int imgId, String name, String sex, String calender, String time, String monthDouble, String city) {
        this.imgId = imgId;
        this.name = name;
        this.sex = sex;
        this.calender = calender;
        this.time = time;
        this.monthDouble = monthDouble;
        this.city = city;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getCalender() {
        return calender;
    }

    public String getTime() {
        return time;
    }

    public String getMonthDouble() {
        return monthDouble;
    }

    public String getCity() {
        return city;
    }
}
