/*
 * Stand-in for AndroidX Preference: a row read from the preferences XML (android:key, title,
 * summary, defaultValue), shown as a title and a summary; a click reaches its click listener.
 */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";

    /** The click listener. */
    public OnPreferenceClickListener mOnPreferenceClickListener;
    final String key;
    final CharSequence title;
    CharSequence summary;
    final boolean defaultValue;
    PreferenceManager manager;
    TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        key = attr(context, attrs, "key");
        title = attr(context, attrs, "title");
        summary = attr(context, attrs, "summary");
        // Reads android:defaultValue only as a boolean, false when absent. AndroidX reads it
        // through onGetDefaultValue, with the type each subclass asks for.
        defaultValue = attrs.getAttributeBooleanValue(NS, "defaultValue", false);
    }

    private static String attr(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? context.getString(res) : attrs.getAttributeValue(NS, name);
    }

    /** Sets the summary. */
    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        }
    }

    /** The row: title over summary, clickable. */
    View row(Context context) {
        LinearLayout row = new LinearLayout(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        texts.addView(titleView);
        summaryView = new TextView(context);
        texts.addView(summaryView);
        setSummary(summary);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.setOnClickListener(v -> performClick());
        return row;
    }

    void performClick() {
        // There is no enabled or selectable state here, so every click reaches the listener.
        // AndroidX ignores clicks on a disabled preference.
        if (mOnPreferenceClickListener != null) {
            mOnPreferenceClickListener.onPreferenceClick();
        }
    }

    /** Told when its preference is clicked. */
    public interface OnPreferenceClickListener {
        /**
         * Takes no argument and returns nothing here. The AndroidX method gets the clicked
         * Preference and returns whether it handled the click.
         */
        void onPreferenceClick();
    }
}
