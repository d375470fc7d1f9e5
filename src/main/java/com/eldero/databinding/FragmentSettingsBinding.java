// View binding of res/layout/fragment_settings.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Binds the LinearLayout root to two TextView rows and a title bar, resolved by ID once in bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appearanceRow;

  @NonNull
  public final TextView languageRow;

  @NonNull
  public final AMSTitleBar titleBar;

  /**
   * Private, so the only instances are the ones bind returns with all three views present.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView appearanceRow, @NonNull TextView languageRow, @NonNull AMSTitleBar titleBar) {
    this.rootView = rootView;
    this.appearanceRow = appearanceRow;
    this.languageRow = languageRow;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams from that container; the explicit addView then
    // attaches only when attachToParent is true, and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order appearanceRow, languageRow, titleBar; with languageRow and titleBar both
      // absent, the error names languageRow.
      id = R.id.appearanceRow;
      TextView appearanceRow = rootView.findViewById(id);
      if (appearanceRow == null) {
        break missingId;
      }

      id = R.id.languageRow;
      TextView languageRow = rootView.findViewById(id);
      if (languageRow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      AMSTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, appearanceRow, languageRow, titleBar);
    }
    // Reached only through a break; the resource name of id, in package:id/entry form, is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
