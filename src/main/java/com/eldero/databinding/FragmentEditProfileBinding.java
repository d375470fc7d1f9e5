// View binding of res/layout/fragment_edit_profile.xml, in the shape of the class Android's build generates for it.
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
 * Binds the edit-profile layout: a save button, email, first-name and last-name fields, a progress
 * bar and a title bar, all required, under a LinearLayout root.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AMSTitleBar titleBar;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull ProgressBar progressBar, @NonNull AMSTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which needs parent to be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on the error path it holds the id that was not found.
    int id;
    // Six lookups run in order and the first null breaks out; passing all six reaches the return
    // inside the block.
    missingId: {
      id = R.id.btnSave;
      // findViewById searches the root's subtree, root included, and the result is cast to Button
      // by the assignment, throwing ClassCastException on a type mismatch.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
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

      // Every field is non-null at this point; the root cast throws if the layout root is not a
      // LinearLayout.
      return new FragmentEditProfileBinding((LinearLayout) rootView, btnSave, etEmail, etFirstName, etLastName, progressBar, titleBar);
    }
    // Example: if etFirstName is missing, the break happens with id equal to R.id.etFirstName, and
    // getResourceName yields its "package:id/etFirstName" name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; any later missing ones go unreported until this one is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
