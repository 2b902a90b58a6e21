/*
 * Contract for a title bar with a left click area, a title and a right icon. Position says where
 * the title goes; TitleBarLayout honours only MIDDLE.
 */
package com.tencent.qcloud.tuicore.component.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public interface ITitleBarLayout {

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setTitle(String title, Position position);

    LinearLayout getLeftGroup();

    ImageView getRightIcon();

    void setRightIcon(int resId);

    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
