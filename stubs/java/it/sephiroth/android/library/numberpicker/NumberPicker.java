// Small working replacement of it.sephiroth NumberPicker: minus / value / plus, kept between 0 and 100.
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {
    public interface OnNumberPickerChangeListener {
        void onProgressChanged(NumberPicker numberPicker, int progress, boolean fromUser);

        void onStartTrackingTouch(NumberPicker numberPicker);

        void onStopTrackingTouch(NumberPicker numberPicker);
    }

    private static final int MIN = 0, MAX = 100;
    private final TextView value;
    private int progress = MIN;
    private OnNumberPickerChangeListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach LinearLayout, so any min, max, step or starting value set in XML
     * is ignored; the library's picker reads these from its attributes.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        value = new TextView(context);
        value.setGravity(Gravity.CENTER);
        value.setText(String.valueOf(progress));
        addView(button(context, "-", -1));
        addView(value);
        addView(button(context, "+", 1));
    }

    private Button button(Context context, String text, int step) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onStartTrackingTouch(this);
            setProgress(progress + step, true);
            if (listener != null) listener.onStopTrackingTouch(this);
        });
        return button;
    }

    public void setNumberPickerChangeListener(OnNumberPickerChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int newValue, boolean fromUser) {
        newValue = Math.max(MIN, Math.min(MAX, newValue));
        if (newValue == progress) return;
        progress = newValue;
        value.setText(String.valueOf(progress));
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
    }
}
