/*
 * Gives typed, non-null access to eighteen views of the activity_login layout and holds three
 * bindable variables: a LoginActivity.ProxyClick, a LoginViewModel and a
 * RequestLoginRegisterViewModel. The setters are abstract and implemented by a subclass. Each
 * getter returns its stored field, which is null until the matching setter runs. The static
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, all with R.layout.activity_login. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.jalsania.erpwms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsania.erpwms.R;
import com.jalsania.erpwms.ui.activity.LoginActivity;
import com.jalsania.erpwms.ui.widget.ConfirmButton;
import com.jalsania.erpwms.viewmodel.request.RequestLoginRegisterViewModel;
import com.jalsania.erpwms.viewmodel.state.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmButton btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivShowPass;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final ImageView passClear;

  @NonNull
  public final TextView someId;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ImageView urlClear;

  @NonNull
  public final ImageView userClear;

  @Bindable
  protected LoginActivity.ProxyClick mClick;

  @Bindable
  protected LoginViewModel mViewmodel;

  @Bindable
  protected RequestLoginRegisterViewModel mVm;

  /**
   * The subclass passes mapped views positionally in exactly this order. Swapping two parameters
   * of the same type, such as etUrl and etUsername, would still compile but would bind the wrong
   * view to the field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmButton btnLogin, EditText etPassword, EditText etUrl, EditText etUsername,
      ImageView ivShowPass, View line1, View line2, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, ImageView passClear, TextView someId, TextView t3, TextView t4,
      TextView tv111, TextView tv2, ImageView urlClear, ImageView userClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUrl = etUrl;
    this.etUsername = etUsername;
    this.ivShowPass = ivShowPass;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.passClear = passClear;
    this.someId = someId;
    this.t3 = t3;
    this.t4 = t4;
    this.tv111 = tv111;
    this.tv2 = tv2;
    this.urlClear = urlClear;
    this.userClear = userClear;
  }

  /**
   * Declared abstract so the implementing subclass decides how storing the handler affects its
   * pending bindings. getClick only reads mClick.
   */
  public abstract void setClick(@Nullable LoginActivity.ProxyClick click);

  @Nullable
  public LoginActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setVm(@Nullable RequestLoginRegisterViewModel vm);

  @Nullable
  public RequestLoginRegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot must be false, because the inflater has nowhere to attach
    // the view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root to a view hierarchy itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_login layout, since R.layout.activity_login is
   * passed to the bind call instead of being read from the view.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
