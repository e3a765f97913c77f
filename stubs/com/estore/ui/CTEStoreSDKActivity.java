// Stand-in for China Telecom's eStore pay screen (TELECOM_CTE channel): it charges nothing and
// closes at once, returning RESULT_CANCELED to the activity that started it.
package com.estore.ui;

import android.app.Activity;
import android.os.Bundle;

public class CTEStoreSDKActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
