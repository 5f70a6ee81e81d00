package com.example.utils;

/**
 * Activity-scoped channel the other way round: each feed list publishes the top of its first
 * visible item while it scrolls, and the home page observes it to switch its own nested scrolling.
 * The same holder as SharedDataViewModel; being its own class gives it its own instance per activity.
 */
public class SharedDataViewModelTwo extends SharedDataViewModel {
}
