/*
 * Exposes the views of the activity_plu layout as typed final fields and holds the PluViewModel
 * variable bound to it. The fields group into buttons, edit texts, spinners, labels and the
 * LinearLayout containers that hold them. Each inflate and bind overload passes the layout id to a
 * ViewDataBinding helper. That helper creates the concrete subclass and supplies the views to the
 * protected constructor in a fixed order. Setting the model is left to the subclass's setPlu, and
 * getPlu returns the last stored value.
 */
package pl.aldelin.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.plu.PluViewModel;

public abstract class ActivityPluBinding extends ViewDataBinding {
  /**
   * Nothing in this class attaches click listeners to these buttons, so the code holding the
   * binding must wire them.
   */
  @NonNull
  public final Button buttonAnuluj;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonOk;

  /**
   * Edit fields are reached directly through these references, since this class declares no
   * two-way binding to the model.
   */
  @NonNull
  public final EditText editTextPluEan;

  @NonNull
  public final EditText editTextPluName;

  @NonNull
  public final EditText editTextPluPrice;

  @NonNull
  public final ImageView imageViewPlu;

  @NonNull
  public final LinearLayout pluContent;

  @NonNull
  public final LinearLayout pluEan;

  @NonNull
  public final LinearLayout pluFooter;

  @NonNull
  public final LinearLayout pluHeader;

  @NonNull
  public final LinearLayout pluUnit;

  @NonNull
  public final LinearLayout pricePlu;

  /**
   * No adapter is set on the spinners here, so the caller must supply entries before they show any
   * choices.
   */
  @NonNull
  public final Spinner spinnerPluPtu;

  @NonNull
  public final Spinner spinnerPluUnit;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewEan;

  @NonNull
  public final TextView textViewPluPrice;

  @NonNull
  public final TextView textViewPluPtu;

  @NonNull
  public final TextView textViewPluUnit;

  /**
   * Same field name as in the login binding, but here it refers to the view inside activity_plu.
   */
  @NonNull
  public final LinearLayout title;

  /**
   * Null until the subclass's setPlu stores a model.
   */
  @Bindable
  protected PluViewModel mPlu;

  /**
   * The twenty-two views must be passed in exactly this order, which matches the field
   * declarations. Swapping two views of the same type would still compile but would attach them to
   * the wrong fields.
   */
  protected ActivityPluBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAnuluj, Button buttonDelete, Button buttonOk, EditText editTextPluEan,
      EditText editTextPluName, EditText editTextPluPrice, ImageView imageViewPlu,
      LinearLayout pluContent, LinearLayout pluEan, LinearLayout pluFooter, LinearLayout pluHeader,
      LinearLayout pluUnit, LinearLayout pricePlu, Spinner spinnerPluPtu, Spinner spinnerPluUnit,
      TextView textView3, TextView textView5, TextView textViewEan, TextView textViewPluPrice,
      TextView textViewPluPtu, TextView textViewPluUnit, LinearLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAnuluj = buttonAnuluj;
    this.buttonDelete = buttonDelete;
    this.buttonOk = buttonOk;
    this.editTextPluEan = editTextPluEan;
    this.editTextPluName = editTextPluName;
    this.editTextPluPrice = editTextPluPrice;
    this.imageViewPlu = imageViewPlu;
    this.pluContent = pluContent;
    this.pluEan = pluEan;
    this.pluFooter = pluFooter;
    this.pluHeader = pluHeader;
    this.pluUnit = pluUnit;
    this.pricePlu = pricePlu;
    this.spinnerPluPtu = spinnerPluPtu;
    this.spinnerPluUnit = spinnerPluUnit;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textViewEan = textViewEan;
    this.textViewPluPrice = textViewPluPrice;
    this.textViewPluPtu = textViewPluPtu;
    this.textViewPluUnit = textViewPluUnit;
    this.title = title;
  }

  public abstract void setPlu(@Nullable PluViewModel plu);

  @Nullable
  public PluViewModel getPlu() {
    return mPlu;
  }

  /**
   * Uses the default binding component. With attachToRoot false the caller adds the returned root
   * to a parent later.
   */
  @NonNull
  public static ActivityPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPluBinding>inflateInternal(inflater, R.layout.activity_plu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, reached from the single-argument overload above.
    return ViewDataBinding.<ActivityPluBinding>inflateInternal(inflater, R.layout.activity_plu, null, false, component);
  }

  @NonNull
  public static ActivityPluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPluBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_plu view instead of inflating it again.
    return (ActivityPluBinding)bind(component, view, R.layout.activity_plu);
  }
}
