package com.example.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped channel from the home page to its feed lists: the home page publishes the tab
 * indicator's screen Y while it scrolls, and the lists observe it to switch their nested scrolling.
 */
public class SharedDataViewModel extends ViewModel {
    private final MutableLiveData<Integer> yCoordinate = new MutableLiveData<>();

    /** Called from scroll callbacks, on the main thread. */
    public void setYCoordinate(int y) {
        yCoordinate.setValue(y);
    }

    public LiveData<Integer> getYCoordinate() {
        return yCoordinate;
    }
}
