// View binding of res/layout/fragment_web_view.xml, in the shape of the class Android's build generates for it.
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
import com.obvomex.baselibrary.webview.AMSWebView;

/**
 * Binds the LinearLayout root to its title bar and web view, each found once in bind.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSTitleBar titleBarWeb;

  @NonNull
  public final AMSWebView webViewCus;

  /**
   * Private; bind is the only caller and passes two non-null views.
   */
  private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull AMSTitleBar titleBarWeb, @NonNull AMSWebView webViewCus) {
    this.rootView = rootView;
    this.titleBarWeb = titleBarWeb;
    this.webViewCus = webViewCus;
  }

  /**
   * Returns the root as LinearLayout, matching bind's cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView below attaches instead, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleBarWeb is looked up before webViewCus, so with both absent the exception names
      // titleBarWeb.
      id = R.id.titleBarWeb;
      AMSTitleBar titleBarWeb = rootView.findViewById(id);
      if (titleBarWeb == null) {
        break missingId;
      }

      id = R.id.webViewCus;
      AMSWebView webViewCus = rootView.findViewById(id);
      if (webViewCus == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((LinearLayout) rootView, titleBarWeb, webViewCus);
    }
    // Turns the ID left in id into its resource name, in package:id/entry form, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
