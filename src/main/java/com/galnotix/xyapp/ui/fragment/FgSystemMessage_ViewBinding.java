/*
 * Binds the content frame that FgSystemMessage fills with the conversation fragment, and nulls it
 * on unbind.
 */
package com.galnotix.xyapp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.galnotix.xyapp.R;

import unnamed.ViewFinder;

public class FgSystemMessage_ViewBinding implements Unbinder {
    public FgSystemMessage target;
    public FgSystemMessage_ViewBinding(FgSystemMessage target, View source) {
        this.target = target;
        target.content = ViewFinder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FgSystemMessage target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field, so a second unbind call throws at the check above rather than
        // running twice.
        this.target = null;

        target.content = null;
    }
}
