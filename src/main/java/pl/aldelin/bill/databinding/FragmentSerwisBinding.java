/*
 * Gives typed access to the fragment_serwis layout's views: four EditText fields, three
 * LinearLayout containers and four TextViews, with no bindable variables. Callers reach it through
 * static inflate or bind. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or the inherited bind with
 * R.layout.fragment_serwis. Text in the fields is read and written on the views directly, since no
 * variable links them to a model.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;

public abstract class FragmentSerwisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout DaneSerwisanta;

  @NonNull
  public final EditText editTextDanePunktu;

  @NonNull
  public final EditText editTextDaneSerwisanta;

  @NonNull
  public final EditText editTextNipSerwis;

  @NonNull
  public final EditText editTextNrSerwisanta;

  @NonNull
  public final LinearLayout nipSerwis;

  @NonNull
  public final LinearLayout nrSerwisanta;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  /**
   * Each argument is the view cast from the mapped array; the fields are final, so they stay fixed
   * for the life of the binding.
   */
  protected FragmentSerwisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout DaneSerwisanta, EditText editTextDanePunktu, EditText editTextDaneSerwisanta,
      EditText editTextNipSerwis, EditText editTextNrSerwisanta, LinearLayout nipSerwis,
      LinearLayout nrSerwisanta, TextView textView32, TextView textView34, TextView textView35,
      TextView textView36) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DaneSerwisanta = DaneSerwisanta;
    this.editTextDanePunktu = editTextDanePunktu;
    this.editTextDaneSerwisanta = editTextDaneSerwisanta;
    this.editTextNipSerwis = editTextNipSerwis;
    this.editTextNrSerwisanta = editTextNrSerwisanta;
    this.nipSerwis = nipSerwis;
    this.nrSerwisanta = nrSerwisanta;
    this.textView32 = textView32;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
  }

  @NonNull
  public static FragmentSerwisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerwisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given root's layout
    // params.
    return ViewDataBinding.<FragmentSerwisBinding>inflateInternal(inflater, R.layout.fragment_serwis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerwisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerwisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view gets no layout params until it is placed in a container.
    return ViewDataBinding.<FragmentSerwisBinding>inflateInternal(inflater, R.layout.fragment_serwis, null, false, component);
  }

  @NonNull
  public static FragmentSerwisBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_serwis instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerwisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_serwis.
    return (FragmentSerwisBinding)bind(component, view, R.layout.fragment_serwis);
  }
}
