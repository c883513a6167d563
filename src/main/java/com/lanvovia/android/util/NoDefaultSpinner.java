/*
 * Adds no behaviour to Spinner; both constructors only pass their arguments to the matching
 * Spinner constructor.
 */
package com.lanvovia.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A Spinner for choices that start with nothing picked.
 */
public class NoDefaultSpinner extends Spinner {

	public NoDefaultSpinner(Context context) {
		super(context);
	}

	public NoDefaultSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
