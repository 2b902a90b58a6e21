/*
 * Implements ITitleBarLayout as a bar inflated into itself, with a clickable left group, a title
 * text and a right icon. Callers reach the icon directly to hide or restyle it, and each click
 * listener goes on its own view.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    /**
     * The whole left group is the click target, not only what it contains.
     */
    private LinearLayout leftGroup;
    private TextView titleView;
    private ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.core_title_bar_layout, this);
        // Looked up after inflating. The three ids must exist in the layout, or these fields stay
        // null.
        leftGroup = findViewById(R.id.page_title_left_group);
        titleView = findViewById(R.id.page_title);
        rightIcon = findViewById(R.id.page_title_right_icon);
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    /**
     * The bar has one title, in the middle; other positions are ignored.
     */
    @Override
    public void setTitle(String title, Position position) {
        if (position == Position.MIDDLE) {
            titleView.setText(title);
        }
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }

    @Override
    public void setRightIcon(int resId) {
        // Replaces only the image; visibility stays as callers set it, so a hidden icon stays
        // hidden.
        rightIcon.setImageResource(resId);
    }
}
