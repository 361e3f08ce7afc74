/*
 * Limits input to amounts up to 1000 with at most two decimals; returning dest.subSequence(dstart,
 * dend) keeps the replaced text and so rejects the edit, while returning null accepts it.
 */
package com.fennetra.jqb.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
	Pattern p;
	{
		p = Pattern.compile("[0-9]*");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String destStr = dest.toString();
		if ("".equals(source.toString())) {
			return null;
		}
		Matcher m = p.matcher(source);
		if (destStr.contains(".")) {
			if (!m.matches()) {
				return dest.subSequence(dstart, dend);
			}
		} else {
			if (!m.matches() && !source.equals(".")) {
				return dest.subSequence(dstart, dend);
			}
		}
		// Builds the would-be text and rejects it above 1000, at exactly 1000 followed by a dot,
		// or when it fails to parse, so a lone "." typed first is refused.
		if (!source.toString().equals("")) {
			try {
				double newValue = Double.parseDouble(destStr.substring(0, dstart)
						+ source.toString() + destStr.substring(dend));
				if (newValue > 1000) {
					return dest.subSequence(dstart, dend);
				}
				if (newValue == 1000 && source.toString().equals(".")) {
					return dest.subSequence(dstart, dend);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return dest.subSequence(dstart, dend);
			}
		}
		if (destStr.contains(".")) {
			// With "12.34", the dot sits at index 2 and an insertion at 5 gives 3, so a third
			// decimal is refused.
			if (dend - destStr.indexOf(".") > 2) {
				return dest.subSequence(dstart, dend);
			}
		}
		return dest.subSequence(dstart, dend) + source.toString();
	}
}
