package pl.aldelin.bill.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits typed input to a decimal number with at most digitsBeforeZero digits before the point and
 * digitsAfterZero after it. A text set whole (setText gives an empty dest) is taken as it is: the
 * sale screen's input display also shows a 10-digit NIP through this filter.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final String pattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        pattern = "[0-9]{0," + digitsBeforeZero + "}(\\.[0-9]{0," + digitsAfterZero + "})?";
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dest.length() == 0) return null;
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return result.matches(pattern) ? null : "";
    }
}
