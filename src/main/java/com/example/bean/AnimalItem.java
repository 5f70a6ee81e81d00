package com.example.bean;

/**
 * One cell of the zodiac animal grid (AnimalActivity): the animal's picture and its label, e.g. "子鼠".
 */
public class AnimalItem {
    private int animalImgId;
    private String animalText;

    public AnimalItem(int animalImgId, String animalText) {
        this.animalImgId = animalImgId;
        this.animalText = animalText;
    }

    public int getAnimalImgId() {
        return animalImgId;
    }

    public String getAnimalText() {
        return animalText;
    }
}
