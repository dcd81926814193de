// Stand-in for the Giphy SDK (com.giphy.sdk:ui), which no registry here serves: the GIF picker dialog and the
// listener it reports to. With no GIF service in this build, the dialog can only take a search term; it
// finds nothing, so it never reports a selection.
package com.giphy.sdk.ui.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;

public class GiphyDialogFragment extends DialogFragment {

    public interface GifSelectionListener {
        void onGifSelected(Media media, String searchTerm, GPHContentType selectedContentType);

        void onDismissed(GPHContentType selectedContentType);

        void didSearchTerm(String term);
    }

    public GifSelectionListener gifSelectionListener;

    public static GiphyDialogFragment newInstance() {
        return new GiphyDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText search = new EditText(requireContext());
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setHint("Search GIPHY");
        search.setOnEditorActionListener((v, actionId, event) -> {
            String term = search.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !term.isEmpty() && gifSelectionListener != null) {
                gifSelectionListener.didSearchTerm(term);
                search.setError("No GIFs found");
            }
            return true;
        });
        return new AlertDialog.Builder(requireContext()).setView(search).create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (gifSelectionListener != null) {
            gifSelectionListener.onDismissed(GPHContentType.gif);
        }
    }
}
