package pl.aldelin.bill.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Limits typed input to a number from min to max; an emptied field is allowed. A text set whole
 * (setText gives an empty dest) is taken as it is, e.g. the tax screen's "23.00" or "ZW".
 */
public class InputFilterMinMax implements InputFilter {
    private final BigDecimal min;
    private final BigDecimal max;

    public InputFilterMinMax(int min, int max) {
        this.min = new BigDecimal(min);
        this.max = new BigDecimal(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dest.length() == 0) return null;
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        try {
            BigDecimal value = new BigDecimal(result);
            if (value.compareTo(min) >= 0 && value.compareTo(max) <= 0) return null;
        } catch (NumberFormatException e) {
        }
        return "";
    }
}
