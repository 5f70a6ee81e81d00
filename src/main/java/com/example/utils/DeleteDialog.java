/*
 * A confirmation dialog with a title, a message and two buttons (used by FragmentPersonSet before
 * it deletes the account). The caller sets the texts and, for each button, a label and a listener.
 * The dialog does not dismiss itself: the listeners decide.
 */
package com.example.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tcmapp.R;

/**
 * Overloads Dialog's setTitle for String arguments: the text is only stored for the layout's title
 * view and does not set the window title.
 */
public class DeleteDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DeleteDialog(Context context) {
        super(context, R.style.DeleteDialog);
    }

    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * The label, like the title and message, is copied into its view only in onCreate, which runs
     * when the dialog is first created, so set them before showing it; the listener is read at
     * click time, so replacing it later still takes effect.
     */
    public void setYesOnclickListener(String label, onYesOnclickListener listener) {
        yesStr = label;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String label, onNoOnclickListener listener) {
        noStr = label;
        noOnclickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_delete_dialog);
        // Only outside taps are blocked; the back key is left as it is, and cancelling that way
        // calls neither listener.
        setCanceledOnTouchOutside(false);

        TextView title = findViewById(R.id.title);
        TextView message = findViewById(R.id.message);
        TextView yes = findViewById(R.id.yes);
        TextView no = findViewById(R.id.no);
        title.setText(titleStr);
        message.setText(messageStr);
        yes.setText(yesStr);
        no.setText(noStr);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setYesOnclickListener must have been called before this tap, since the field is
                // used here without a null check; the same holds for the no button below.
                yesOnclickListener.onYesClick();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOnclickListener.onNoClick();
            }
        });
    }
}
