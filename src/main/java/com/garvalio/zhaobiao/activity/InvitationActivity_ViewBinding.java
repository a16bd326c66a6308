/*
 * Assigns InvitationActivity's three annotated views from a root view, by default the window's
 * decor view, and nulls them on unbind. findRequiredViewAsType raises an error naming the field
 * when an id is missing or has another type. A second unbind throws because target is already
 * cleared.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvalio.zhaobiao.R;

public class InvitationActivity_ViewBinding implements Unbinder {
	private InvitationActivity target;

	public InvitationActivity_ViewBinding(InvitationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
		this.target = target;

		target.tv_guize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tv_guize'", TextView.class);
		target.tv_friend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tv_friend'", TextView.class);
		target.ll_out = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'll_out'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		InvitationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_guize = null;
		target.tv_friend = null;
		target.ll_out = null;
	}
}
