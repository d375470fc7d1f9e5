// View binding of res/layout/fragment_change_password.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Collects the change-password layout's save button, two password fields, progress bar and title
 * bar from a LinearLayout root, all required and resolved once in bind.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AMSTitleBar titleBar;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText etCurrentPassword, @NonNull EditText etNewPassword, @NonNull ProgressBar progressBar, @NonNull AMSTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params yet still
    // returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Tracks which id is being searched so the error path can name it.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only that one missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.btnSave;
      // Searches the root's whole subtree, root included; the assignment casts the result, so a
      // different view class under this id throws ClassCastException.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = rootView.findViewById(id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      AMSTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast fails if the layout root is not a
      // LinearLayout.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, btnSave, etCurrentPassword, etNewPassword, progressBar, titleBar);
    }
    // Example: with btnSave and etCurrentPassword present but etNewPassword absent, id still holds
    // R.id.etNewPassword, and getResourceName turns it into its "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class surfaces as an unchecked NullPointerException rather
    // than a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
