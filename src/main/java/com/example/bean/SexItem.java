package com.example.bean;

/**
 * The type of SexActivity's unused mData list. SexActivity draws its rows from a list of label
 * strings, so nothing reads or builds a SexItem.
 */
public class SexItem {
}
