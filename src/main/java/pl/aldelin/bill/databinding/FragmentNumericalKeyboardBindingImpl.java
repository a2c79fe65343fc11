/*
 * Connects the numeric keypad layout to a KeyboardViewModel. With no id table, mapBindings fills
 * 14 slots from the layout's binding tags: the root, the title TextView and twelve Buttons.
 * setKeyboard raises the model's bit and requests a rebind. Each pass registers the title LiveData
 * as local field 0, so its changes return through onFieldChange and raise only the title bit.
 * executeBindings copies and clears the three bits, then updates the title text, the key
 * listeners, or both, according to which bits were set.
 */
package pl.aldelin.bill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;

/**
 * Numeric keypad: every key calls keyboard.getValue with itself, and the top line shows
 * keyboard.title.
 */
public class FragmentNumericalKeyboardBindingImpl extends FragmentNumericalKeyboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With a null table, mapBindings locates no view by id; every slot comes from a tagged
        // view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    // listeners
    private OnClickListenerImpl mKeyboardGetValueAndroidViewViewOnClickListener;

    public FragmentNumericalKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNumericalKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed-field slot, which executeBindings fills with keyboard.title.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings read, so no view keeps a binding tag
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x4 lies inside both masks, 0x7 and 0x6, so the first pass sets
                // the title and all twelve listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; other ids return false so callers know the value was not taken.
        if (6 == variableId) {
            setKeyboard((KeyboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyboard(@Nullable KeyboardViewModel Keyboard) {
        this.mKeyboard = Keyboard;
        synchronized(this) {
            // Bit 0x2 lies inside both masks, so a new keyboard refreshes the title and the
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that property 6 changed, and the following call schedules
        // the pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title LiveData registered in executeBindings; no other field is
        // tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyboardTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKeyboardTitle(androidx.lifecycle.MutableLiveData<java.lang.String> KeyboardTitle, int fieldId) {
        // LiveData reports changes with fieldId 0; returning true makes the caller schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; a setKeyboard call made after the flags were taken raises bit 0x2
        // again and gets its own pass.
        KeyboardViewModel keyboard = mKeyboard;
        android.view.View.OnClickListener keyboardGetValueAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> keyboardTitle = null;
        java.lang.String keyboardTitleGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a title change alone leaves 0x1, and 0x1 & 0x6 is 0, so listeners are kept;
            // setKeyboard leaves 0x2, which passes both tests.
            if ((dirtyFlags & 0x6L) != 0) {

                    // The cached listener object is reused across passes and only its model is
                    // swapped. With a null keyboard the listener stays null and the keys lose
                    // their click listener below.
                    if (keyboard != null) {
                        // read keyboard::getValue
                        keyboardGetValueAndroidViewViewOnClickListener = (((mKeyboardGetValueAndroidViewViewOnClickListener == null) ? (mKeyboardGetValueAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mKeyboardGetValueAndroidViewViewOnClickListener).setValue(keyboard));
                    }
            }

                if (keyboard != null) {
                    // read keyboard.title
                    keyboardTitle = keyboard.title;
                }
                // Registering again on every pass moves the observation to the current title
                // LiveData, or drops it when keyboard or title is null.
                updateLiveDataRegistration(0, keyboardTitle);

                // A null LiveData leaves the text null, so the title view is set to no text.
                if (keyboardTitle != null) {
                    // read keyboard.title.getValue()
                    keyboardTitleGetValue = keyboardTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Any raised bit rewrites the title; the adapter skips the call when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, keyboardTitleGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All twelve keys share one listener, and each click passes the pressed View to
            // getValue.
            this.mboundView2.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(keyboardGetValueAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private KeyboardViewModel value;
        public OnClickListenerImpl setValue(KeyboardViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the key listeners rather than
            // install one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view; value is always non-null here because setValue hands out
            // this instance only for a non-null model.
            this.value.getValue(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyboard.title
        flag 1 (0x2L): keyboard
        flag 2 (0x4L): null
    flag mapping end*/
}
