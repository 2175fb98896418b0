/*
 * AppCompatEditText subclass whose constructor only delegates to the parent. It adds a
 * LengthLimitWatcher field and a flag, neither of which this class sets or attaches.
 */
package com.valterix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.LengthLimitWatcher;

public class HiEditText
        extends AppCompatEditText {

    public static final int DEFAULT_INPUT_TYPE = 0;

    public LengthLimitWatcher watcher;

    public boolean flag;

    public HiEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
