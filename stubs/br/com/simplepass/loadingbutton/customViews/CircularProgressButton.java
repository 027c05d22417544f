package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the loading button library (not served here): a Button that is disabled while it loads. */
public class CircularProgressButton extends Button {
    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts loading. */
    public void j() {
        setEnabled(false);
    }

    /** Back to the button. */
    public void k() {
        setEnabled(true);
    }

    /** Back to the button. */
    public void i() {
        setEnabled(true);
    }
}
