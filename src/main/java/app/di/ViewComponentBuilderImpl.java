/*
 * Serves as the builder for both view components and as a holder for keyboard and focus helpers
 * that act on the stored view. build() checks the view before returning an empty MergedComponent.
 */
package app.di;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.I;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import java.util.Objects;

import util.CoroutineUtils;

public class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {

    public View view;

    public ViewComponentBuilderImpl(View view) {
        this.view = view;
    }

    public ViewComponentBuilderImpl() {}

    // Serves both builder interfaces; the covariant return types satisfy each of them.
    @Override
    public ViewComponentBuilderImpl view(View view) {
        Objects.requireNonNull(view);
        this.view = view;
        return this;
    }

    @Override
    public MergedComponent build() {
        // The view is checked here but not passed on, since MergedComponent holds no state.
        CoroutineUtils.checkRequirement(view, View.class);
        return new MergedComponent();
    }

    public void hideKeyboard() {
        View view = this.view;
        if (view != null) {
            Context context = view.getContext();
            // The system service is fetched by its name and cast; the flags value 0 hides the
            // keyboard without any extra hide options.
            InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void focusView() {
        View view = this.view;
        if (view != null) {
            View currentFocus;
            // A view in edit mode, or one that reports it is a text editor, takes focus itself;
            // any other view defers to whatever currently has focus in its hierarchy.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                currentFocus = view;
            } else {
                currentFocus = view.getRootView().findFocus();
            }
            if (currentFocus == null) {
                // When nothing in the hierarchy has focus, the root's android.R.id.content view is
                // used as the fallback target.
                currentFocus = view.getRootView().findViewById(android.R.id.content);
            }
            // A runnable is posted only when the target's window has focus; otherwise this method
            // does nothing.
            if (currentFocus != null && currentFocus.hasWindowFocus()) {
                View finalFocusView = currentFocus;
                finalFocusView.post(new I(finalFocusView, 0));
            }
        }
    }
}
