package com.example.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped channel the other way round: each feed list publishes the top of its first
 * visible item while it scrolls, and the home page observes it to switch its own nested scrolling.
 */
public class SharedDataViewModelTwo extends ViewModel {
    private final MutableLiveData<Integer> yCoordinate = new MutableLiveData<>();

    /** Called from scroll callbacks, on the main thread. */
    public void setYCoordinate(int y) {
        yCoordinate.setValue(y);
    }

    public LiveData<Integer> getYCoordinate() {
        return yCoordinate;
    }
}
