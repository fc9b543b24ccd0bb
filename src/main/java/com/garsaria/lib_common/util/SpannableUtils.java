package com.garsaria.lib_common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds styled text piece by piece: getBuilder(first).append(next).setClickSpan(span)...create().
 * A style set on the builder applies to the piece appended last.
 */
public class SpannableUtils {

    private SpannableUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder mText = new SpannableStringBuilder();
        private int mPieceStart;

        private Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            // The piece starts where the text ended before this append, so a null text makes an
            // empty piece at the end.
            mPieceStart = mText.length();
            if (text != null) {
                mText.append(text);
            }
            return this;
        }

        /**
         * Makes the last appended piece clickable (the TextView needs LinkMovementMethod).
         */
        public Builder setClickSpan(ClickableSpan span) {
            // EXCLUSIVE_EXCLUSIVE keeps later appends out of the span. E.g. "Agree " then "Terms"
            // spans 6 to 11.
            mText.setSpan(span, mPieceStart, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            // This is the builder's own text, not a copy, so later calls on this Builder change
            // it.
            return mText;
        }
    }
}
