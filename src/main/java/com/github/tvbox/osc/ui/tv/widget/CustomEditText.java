/*
 * Edit field that keeps the caret at the end of its text. Whenever the selection collapses to a
 * single point in non-empty text, it is moved to the end. Range selections and empty text are left
 * alone.
 */
package com.github.tvbox.osc.ui.tv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // 防止用户移动光标
        if (selStart == selEnd && !TextUtils.isEmpty(getText())) {
            // For example, with text "abc" and the caret tapped at 1, the selection is moved to 3.
            setSelection(getText().length());
        }
    }
}
