/*
 * Text watcher that spaces phone digits as 3-4-4 by inserting a space before the last character
 * when the text grows to 4 or 9 characters, and removes a trailing space after a deletion.
 */
package com.fennetra.jqb.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberWatcher implements TextWatcher {
	private EditText editText;
	public PhoneNumberWatcher(EditText editText){
		this.editText=editText;
	}
	int previousLength=0;
	int currentLength=0;

	@Override
	public void afterTextChanged(Editable s) {
		String text=editText.getText().toString();
		currentLength=text.length();
		if(currentLength>previousLength){
			if(text.length()==4||text.length()==9){
				editText.setText(new StringBuffer(text).insert(text.length()-1, " ").toString());
				editText.setSelection(editText.getText().length());
			}			
		}else{
			// Drop the trailing separator left behind after a deletion
			if(text.endsWith(" ")){
				editText.setText(new StringBuffer(text).delete(currentLength-1, currentLength).toString());
				editText.setSelection(editText.getText().length());
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Recorded before each change so afterTextChanged can tell growth from deletion; the
		// setText calls re-enter this watcher and update it again.
		previousLength=s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
