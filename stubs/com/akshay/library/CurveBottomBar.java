// Stand-in for com.akshay.library.CurveBottomBar (the curved bottom navigation bar library),
// which is not served: a plain Material BottomNavigationView with the one member the app calls.
package com.akshay.library;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class CurveBottomBar extends BottomNavigationView {

    public CurveBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Inflates the bar's menu resource.
    public void a(int menuRes) {
        inflateMenu(menuRes);
    }
}
