/*
 * Shows an editable nickname field prefilled from the "nickName" argument.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

public class FragmentNickName extends Fragment {

    private EditText nickNameEdit;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_nickname,viewGroup,false);
        nickNameEdit = view.findViewById(R.id.nickname_edit);

        // Arguments must be set before this fragment creates its view. Without them getString is
        // called on null and throws.
        Bundle arguments = getArguments();
        nickNameEdit.setText(arguments.getString("nickName"));
        return view;
    }

}
