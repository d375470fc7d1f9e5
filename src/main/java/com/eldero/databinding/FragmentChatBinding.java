// View binding of res/layout/fragment_chat.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Binds the chat layout's LinearLayout root to its single required title bar.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSTitleBar titleBar;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull AMSTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the returned root wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup breaks out of this block if the title bar is not found, which leads to the
    // exception below.
    missingId: {
      id = R.id.titleBar;
      AMSTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChatBinding((LinearLayout) rootView, titleBar);
    }
    // getResourceName gives the id's full resource name, for R.id.titleBar its
    // "package:id/titleBar" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
