/*
 * Builds a text value from keyboard presses, publishes it through keyValue and logs each press as
 * a KeyItem in mInputKeys. getValue appends a button's label, or drops the last character when the
 * label is the backspace string. getValueImage drops one character, and getLongClick empties the
 * text. clearValue also empties it but does not log a key. Each handler edits fullText first and
 * then copies it into keyValue.
 */
package pl.aldelin.bill.ui.keyboard;

import android.app.Application;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseViewModel;

public class KeyboardViewModel extends BaseViewModel{


    public final MutableLiveData<String> keyValue = new MutableLiveData<>();

    private final MutableLiveData<List<KeyItem>> mInputKeys = new MutableLiveData<>();

    /**
     * The working text: each handler rebuilds the value from this field, so a value set on
     * keyValue from outside is replaced on the next press.
     */
    private String fullText = "";

    public final MutableLiveData<String> title = new MutableLiveData<>();

    public KeyboardViewModel(Application application) {
        super(application);
        // Starting with an empty list lets the handlers call add on the current value without a
        // null check.
        mInputKeys.setValue(new ArrayList<>());
        keyValue.setValue("");
    }




    public void getValue(View v) {


        Button b = (Button)v;

        String buttonText = b.getText().toString();

        KeyItem key = new KeyItem();
        key.value = buttonText;

        List<KeyItem> keys = mInputKeys.getValue();
        keys.add(key);
        mInputKeys.setValue(keys);


        // Backspace on empty text falls to the else branch, whose inner check keeps the label from
        // being appended, so nothing changes. With fullText "12", backspace gives "1" and a "3"
        // key gives "123".
        if (buttonText.equals(v.getContext().getString(R.string.popraw)) && fullText.length() > 0) {
            fullText = fullText.substring(0, fullText.length() -1);
        }
        else {
            if(!buttonText.equals(v.getContext().getString(R.string.popraw)))
                fullText = fullText + buttonText;
        }


        keyValue.setValue(fullText);

    }

    /**
     * Used for the image backspace key, which has no button text, so it logs the backspace label
     * itself.
     */
    public void getValueImage(View v) {


        KeyItem key = new KeyItem();
        key.value = v.getContext().getString(R.string.popraw);

        List<KeyItem> keys = mInputKeys.getValue();
        keys.add(key);
        mInputKeys.setValue(keys);


        if (fullText.length() > 0) {
            fullText = fullText.substring(0, fullText.length() -1);
        }

        keyValue.setValue(fullText);


    }

    public void getLongClick(View v) {


        KeyItem key = new KeyItem();
        // "CLEAR" marks a full wipe in the key log. It differs from every label, so it can't be
        // mistaken for a typed key.
        key.value = "CLEAR";

        List<KeyItem> keys = mInputKeys.getValue();
        keys.add(key);
        mInputKeys.setValue(keys);


        fullText = "";



        keyValue.setValue(fullText);


    }

    public void clearValue(View v) {

        fullText = "";
        keyValue.setValue(fullText);
    }

    public LiveData<List<KeyItem>> getmInputKeys() {
        return mInputKeys;
    }



}
