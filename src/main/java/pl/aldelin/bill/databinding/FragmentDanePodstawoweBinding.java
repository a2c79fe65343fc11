/*
 * Holds typed references to the views of the fragment_dane_podstawowe layout and offers static
 * ways to inflate that layout or to attach to a copy of it that is already inflated. Every inflate
 * and bind overload ends in a ViewDataBinding helper that receives the layout id, so each path
 * yields a binding wired to the same layout. The class declares no bindable variables, so callers
 * read and write the referenced spinners, edit texts and check box directly. The subclass fills
 * the final fields once, in its constructor.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

/**
 * Abstract with a protected constructor, so code outside the package obtains instances from
 * inflate or bind rather than by constructing them.
 */
public abstract class FragmentDanePodstawoweBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout category;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editTextEwidencyjny;

  @NonNull
  public final EditText editTextNip;

  @NonNull
  public final LinearLayout ewidencja;

  @NonNull
  public final LinearLayout nip;

  @NonNull
  public final LinearLayout number;

  @NonNull
  public final Spinner spinneCategory;

  @NonNull
  public final Spinner spinnerNumber;

  @NonNull
  public final Spinner spinnerTryb;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final Spinner spinnerUses;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final LinearLayout tryb;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final LinearLayout uses;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
   * pass each view in exactly this order; swapping two views of the same type, such as two
   * Spinners, would still compile but mislabel them.
   */
  protected FragmentDanePodstawoweBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout category, CheckBox checkBox, EditText editTextEwidencyjny,
      EditText editTextNip, LinearLayout ewidencja, LinearLayout nip, LinearLayout number,
      Spinner spinneCategory, Spinner spinnerNumber, Spinner spinnerTryb, Spinner spinnerType,
      Spinner spinnerUses, TextView textView16, TextView textView17, TextView textView18,
      TextView textView19, TextView textView20, TextView textView29, TextView textView33,
      LinearLayout tryb, LinearLayout type, LinearLayout uses) {
    // The observed-field count goes to ViewDataBinding, which sizes its table of field listeners
    // with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.checkBox = checkBox;
    this.editTextEwidencyjny = editTextEwidencyjny;
    this.editTextNip = editTextNip;
    this.ewidencja = ewidencja;
    this.nip = nip;
    this.number = number;
    this.spinneCategory = spinneCategory;
    this.spinnerNumber = spinnerNumber;
    this.spinnerTryb = spinnerTryb;
    this.spinnerType = spinnerType;
    this.spinnerUses = spinnerUses;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView29 = textView29;
    this.textView33 = textView33;
    this.tryb = tryb;
    this.type = type;
    this.uses = uses;
  }

  /**
   * Takes DataBindingUtil's default component, which is null unless the app has set one, and then
   * inflates as the four-argument overload does.
   */
  @NonNull
  public static FragmentDanePodstawoweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dane_podstawowe, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDanePodstawoweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and forwarded unchanged; inflateInternal inflates
    // fragment_dane_podstawowe and returns its binding, already added to root when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentDanePodstawoweBinding>inflateInternal(inflater, R.layout.fragment_dane_podstawowe, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself, and no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentDanePodstawoweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dane_podstawowe, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDanePodstawoweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDanePodstawoweBinding>inflateInternal(inflater, R.layout.fragment_dane_podstawowe, null, false, component);
  }

  /**
   * The view is expected to be the root of fragment_dane_podstawowe, since the lookup uses that
   * layout id together with the default component.
   */
  public static FragmentDanePodstawoweBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDanePodstawoweBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding from the layout id and returns the
    // base type, hence the cast.
    return (FragmentDanePodstawoweBinding)bind(component, view, R.layout.fragment_dane_podstawowe);
  }
}
