/*
 * Shows the rosary settings dialog layout and adds no behaviour of its own.
 */
package com.pritanix.pocketrosary;

import android.app.Activity;
import android.os.Bundle;

public class RosarySetDialog extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.rosarysettingsdialog);

	    
	}
	
	
}
