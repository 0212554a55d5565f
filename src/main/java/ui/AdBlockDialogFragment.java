package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import bbv.avdev.bbvpn.R;

/** Tells the user that ad blocking was found and that the free service needs its ads. */
public class AdBlockDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.adBlockTitle)
                .setMessage(R.string.adBlockMessage)
                .setPositiveButton(R.string.adBlockClose, null)
                .create();
    }
}
