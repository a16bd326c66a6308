/*
 * Builds a title bar by inflating the base_title layout into this RelativeLayout and keeping its
 * background layout and its title, left and right text views. Callers then set text, colors,
 * icons, visibility and click listeners on those views through the setters. Most setters do
 * nothing when their child view is missing. The color-resource setters and setTitle with a string
 * resource skip the id 0, which no resource has. Setting left or right text or an icon also makes
 * that side visible.
 */
package com.garvalio.basecode.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.garvalio.basecode.R;
import com.garvalio.basecode.utils.ResUtil;

/**
 *自定义 标题栏
 *
 */
public class BaseTitle extends RelativeLayout {

    private RelativeLayout titleLayout;
    private TextView tv_title, tv_left, tv_right;
    /**
     * Context kept to resolve color and drawable resource ids through ResUtil.
     */
    private Context mContext;

    public BaseTitle(Context context) {
        super(context);
        initView(context);
    }

    public BaseTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Called by each constructor. Inflating with this as root attaches the layout's views as
     * children, so the lookups below find this bar's own views.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.base_title, this);
        titleLayout = (RelativeLayout) v.findViewById(R.id.rl_title);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_left = (TextView) v.findViewById(R.id.tv_left);
        tv_right = (TextView) v.findViewById(R.id.tv_right);
    }

    /**
     * Takes a color resource id, not a color value. ResUtil turns it into the color before it is
     * applied to the background layout.
     */
    public void setBgColor(@ColorRes int color) {
        if (titleLayout != null) {
            if (color != 0) {
                titleLayout.setBackgroundColor(ResUtil.getColor(mContext, color));
            }
        }
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setTitle(@StringRes int title) {
        if (tv_title != null) {
            if (title != 0) {
                tv_title.setText(title);
            }
        }
    }

    public void setTitleColor(@ColorRes int color) {
        if (tv_title != null) {
            if (color != 0) {
                tv_title.setTextColor(ResUtil.getColor(mContext, color));
            }
        }
    }

    /**
     * Applies one color resource to both the left and the right text, each guarded on its own.
     */
    public void setSildeTextColor(@ColorRes int color) {
        if (tv_left != null) {
            if (color != 0) {
                tv_left.setTextColor(ResUtil.getColor(mContext, color));
            }
        }
        if (tv_right != null) {
            if (color != 0) {
                tv_right.setTextColor(ResUtil.getColor(mContext, color));
            }
        }
    }

    public void setTitleGravity(int gravity) {
        tv_title.setGravity(gravity);
    }

    /**
     * The drawable goes on the left side of the left text view, replacing any other compound
     * drawables it had, and the view is made visible.
     */
    public void setLeftIcon(@DrawableRes int icon) {
        if (tv_left != null) {
            tv_left.setCompoundDrawables(ResUtil.getDrawable(mContext, icon), null, null, null);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftText(String text) {
        if (tv_left != null) {
            tv_left.setText(text);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftText(@StringRes int text) {
        if (tv_left != null) {
            tv_left.setText(text);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftVisibility(int visibility) {
        if (tv_left != null) {
            tv_left.setVisibility(visibility);
        }
    }

    public void setRightVisibility(int visibility) {
        if (tv_right != null) {
            tv_right.setVisibility(visibility);
        }
    }

    public void setRightText(String text) {
        if (tv_right != null) {
            tv_right.setText(text);
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other color setters, this one takes an already resolved color value and does not
     * skip 0.
     */
    public void setRightTextColor(@ColorInt int color) {
        if (tv_right != null) {
            tv_right.setTextColor(color);
        }
    }

    public void setRightText(@StringRes int text) {
        if (tv_right != null) {
            tv_right.setText(text);
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the drawable on the right side of the right text view, clearing its other compound
     * drawables, and shows the view.
     */
    public void setRightIcon(@DrawableRes int icon) {
        if (tv_right != null) {
            tv_right.setCompoundDrawables(null, null, ResUtil.getDrawable(mContext, icon), null);
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftOnClickListener(OnClickListener onClickListener) {
        if (tv_left != null) {
            tv_left.setOnClickListener(onClickListener);
        }
    }

    public void setRightOnClickListener(OnClickListener onClickListener) {
        if (tv_right != null) {
            tv_right.setOnClickListener(onClickListener);
        }
    }

    public void setTitleOnClickListener(OnClickListener onClickListener) {
        if (tv_title != null) {
            tv_title.setOnClickListener(onClickListener);
        }
    }

    /**
     * Gives direct access to the title view, so callers can change what the setters do not cover.
     */
    public TextView getTitle() {
        return tv_title;
    }

    /**
     * Passes the four drawables straight to the title view, which draws them with the bounds they
     * already carry.
     */
    public void setTitleDrwable(Drawable left, Drawable top, Drawable right,
                                Drawable bottom) {
        if (tv_title != null) {
            tv_title.setCompoundDrawables(left, top, right, bottom);
        }
    }

}
