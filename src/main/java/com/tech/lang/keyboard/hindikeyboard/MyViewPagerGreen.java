package com.tech.lang.keyboard.hindikeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPagerGreen extends ViewPager {
    private boolean blockSwipe = false;

    public MyViewPagerGreen(Context context) {
        super(context);
    }

    public MyViewPagerGreen(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public void setBlockSwipe(boolean block){
        this.blockSwipe=block;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When blocked, the pager never intercepts, so child views keep the touch stream. Touches
        // no child consumes are dropped by onTouchEvent.
        return this.blockSwipe?false:super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.blockSwipe?false:super.onTouchEvent(ev);
    }
}
