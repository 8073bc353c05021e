/*
 * Shows a Yes/No dialog as soon as it is built; both buttons go to an empty onClick, so either
 * answer only closes the dialog.
 */
package myUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MyAlertBox implements DialogInterface.OnClickListener {

	public MyAlertBox(Context context, String message) {
		showAlert(context, message);
	} 

	public void showAlert(Context context, String message) { 
		AlertDialog alert = new AlertDialog.Builder(context).create();
		alert.setMessage(message);
		alert.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", this);
		alert.setButton(DialogInterface.BUTTON_NEGATIVE, "No", this);
		alert.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
