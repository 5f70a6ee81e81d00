/*
 * Inflates fragment_life_read with attachToRoot false and returns it unchanged. No field is set
 * and no data is loaded, so its appearance is fixed by the XML.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

public class FragmentLifeRead extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_life_read, container, false);
    }
}
