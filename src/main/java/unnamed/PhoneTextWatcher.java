/*
 * One TextWatcher serving two screens, with the owner's type chosen by kind; only afterTextChanged
 * acts, after each edit has been applied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import ixvavex.parentapp.school.fragments.main_activity.StoreFragment;

import java.util.Locale;

/**
 * kind 1: typing in the login phone field clears its error. kind 2: the store search filters the
 * products by the lowercased query.
 */
public final class PhoneTextWatcher implements TextWatcher {
    /**
     * An ActivityLoginBinding for kind 1 and a StoreFragment for any other kind; a mismatch fails
     * with ClassCastException on the first keystroke.
     */
    public final Object owner;
    public final int kind;

    public PhoneTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 1) {
            ((TextInputEditText) ((ActivityLoginBinding) owner).phoneInput).setError(null);
        } else {
            StoreFragment fragment = (StoreFragment) owner;
            // Trimmed and lowercased with Locale.ROOT, so "  Pen " becomes "pen" whatever the
            // device language, before filterProducts reads searchQuery.
            fragment.searchQuery = s.toString().trim().toLowerCase(Locale.ROOT);
            fragment.filterProducts();
        }
    }
}
