/*
 * Binds the activity_main layout. inflate builds the view tree, optionally adds it to a parent,
 * and hands it to bind. bind casts the root to LinearLayout and finds the bottom navigation view
 * by id.
 */
package c7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dravono.apps.android.digitaldealer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BottomNavigationView bottomNavigationView;

  private ActivityMainBinding(LinearLayout rootView, BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the binding does the adding itself and bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.bottomNavigationView));
  }
}
