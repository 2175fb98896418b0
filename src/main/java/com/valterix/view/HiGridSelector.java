/*
 * LinearLayout that inflates view_grid_selector into itself. It holds a nested abstract HiGridItem
 * that wraps a value and gets that value's display text from the subclass's getText.
 */
package com.valterix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterix.cam3.R;

import java.io.Serializable;

public class HiGridSelector
        extends LinearLayout {

    public HiGridSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.view_grid_selector, this);
    }

    public abstract static class HiGridItem<T> implements Serializable {

        public T value;

        public HiGridItem(T t) {
            this.value = t;
        }

        public abstract String getText(T t);

        public T getValue() {
            return this.value;
        }

        /**
         * Returns getText(value), so anything that renders items through toString shows that text.
         * Serializing an item also needs value to be Serializable, or Java throws
         * NotSerializableException.
         */
        @NonNull
        @Override
        public String toString() {
            return getText(this.value);
        }
    }
}
