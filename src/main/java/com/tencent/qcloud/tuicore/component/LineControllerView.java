/*
 * A settings row that inflates its layout into itself. It shows a fixed label from the XML name
 * attribute and a content text set from code.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

public class LineControllerView extends LinearLayout {
    private TextView contentView;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.core_line_controller_view, this);
        // The label is read before recycle(). Without a name attribute, the label is left empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        ((TextView) findViewById(R.id.core_line_name)).setText(ta.getString(R.styleable.LineControllerView_name));
        ta.recycle();
        contentView = findViewById(R.id.core_line_content);
        // The row is clickable from construction, so it takes presses even before a listener is
        // set.
        setClickable(true);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
