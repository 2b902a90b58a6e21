/*
 * A TextView preset as an unread badge, with a background drawable and white, centred text. These
 * are set after the XML attributes are applied, so they override any given there.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

public class UnreadCountTextView extends TextView {

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.core_unread_bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
