// View binding of res/layout/fragment_detail.xml, in the shape of the class Android's build generates for it.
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
 * Binds the detail layout's submit button, email field, progress bar and title bar under a
 * LinearLayout root, each required.
 */
public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AMSTitleBar titleBar;

  private FragmentDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText etEmail, @NonNull ProgressBar progressBar, @NonNull AMSTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that came back null.
    int id;
    // Checks go btnSubmit, etEmail, progressBar, titleBar; the first null ends the block, so later
    // ids are never searched.
    missingId: {
      id = R.id.btnSubmit;
      // The lookup covers the root and all descendants, and the result is cast to Button on
      // assignment.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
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

      // Only reached with all four views non-null; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentDetailBinding((LinearLayout) rootView, btnSubmit, etEmail, progressBar, titleBar);
    }
    // Example: a layout lacking both etEmail and titleBar reports only etEmail, since its lookup
    // fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
