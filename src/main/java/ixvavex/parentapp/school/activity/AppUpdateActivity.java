/*
 * Runs the app-update screen, which shows download and install progress and lets the user act on
 * it. onCreate binds eleven views into binding, builds updateStore and registers
 * preferenceListener on its SharedPreferences. From then on, updateUi redraws everything from the
 * stored state code and the keys "message", "bytes", "total", "required" and "auto_open".
 * launchInstall, launchPendingInstall and handleUpdateIntent move the flow forward: they open
 * permission settings, send the stored install PendingIntent, launch a confirmation intent through
 * installLauncher, or restart AppUpdateService. The code treats states 1 and 2 as active work, 3
 * as ready to install, 4 as after a confirmation launch, and 6 as complete.
 */
package ixvavex.parentapp.school.activity;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import ixvavex.parentapp.labbaikenglishschool.R;
import ixvavex.parentapp.school.services.AppUpdateService;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;


import unnamed.ActionClickListener;
import unnamed.AppBootstrap;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.Builder;
import unnamed.DialogClickListener;
import unnamed.EdgeToEdge;
import unnamed.ErrorReporter;
import unnamed.InstallResultCallback;
import unnamed.PaymentValidator;
import unnamed.Preconditions;
import unnamed.PreferenceListener;
import unnamed.ProgressMath;
import unnamed.UtilityFunctions;
import unnamed.ViewCompat;
import unnamed.ViewFinder;

/**
 * Screen driven by the state codes stored through updateStore; every user action reads the current
 * state before choosing what to do.
 */
public class AppUpdateActivity extends BaseActivity {

    /**
     * Zero plays three roles here: the "no update" result of getLatestVersion, the code passed to
     * PendingIntent.send, and the theme argument of MaterialAlertDialogBuilder, where 0 selects
     * the default dialog theme.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Null until onCreate builds it, which is why onResume, onDestroy and updateUi all check it
     * before use.
     */
    public ErrorReporter updateStore;
    /**
     * Holds the eleven looked-up views plus the ScrollView root; updateUi returns early while it
     * is null.
     */
    public Builder binding;
    /**
     * Kept in a final field so that onDestroy unregisters the same instance that onCreate
     * registered; a new instance would leave the first one attached to the preferences.
     */
    public final PreferenceListener preferenceListener = new PreferenceListener(this);
    /**
     * Registered during field initialisation because registerForActivityResult must be called
     * before the activity reaches STARTED; handleUpdateIntent later launches confirmation intents
     * through it.
     */
    public final ActivityResultLauncher<Intent> installLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new InstallResultCallback(
                this,
                4
            ));
    /**
     * True only between onResume and onPause, so updateUi opens the installer automatically only
     * while the screen is in the foreground.
     */
    public boolean resumed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppBootstrap.initialize();
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // No parent is given and nothing is attached, and the root is later cast to ScrollView, so
        // the layout's top element must be a ScrollView.
        View root = getLayoutInflater().inflate(R.layout.activity_app_update, null, false);
        // Tracks the id of the view being looked up so a missing one can be reported
        int missingId = R.id.updateAction;
        MaterialButton updateAction = (MaterialButton) ViewFinder.findChildViewById(root, R.id.updateAction);
        // The checks are nested so that binding is built only when every view exists; the first
        // null falls through to the exception at the end of the method, reporting the id last
        // written to missingId.
        if (updateAction != null) {
            missingId = R.id.updateBytes;
            TextView updateBytes = (TextView) ViewFinder.findChildViewById(root, R.id.updateBytes);
            if (updateBytes != null) {
                missingId = R.id.updateDownloadStep;
                TextView updateDownloadStep = (TextView) ViewFinder.findChildViewById(root, R.id.updateDownloadStep);
                if (updateDownloadStep != null) {
                    missingId = R.id.updateInstallStep;
                    TextView updateInstallStep = (TextView) ViewFinder.findChildViewById(root, R.id.updateInstallStep);
                    if (updateInstallStep != null) {
                        missingId = R.id.updateInstructions;
                        TextView updateInstructions = (TextView) ViewFinder.findChildViewById(root,
                                R.id.updateInstructions);
                        if (updateInstructions != null) {
                            missingId = R.id.updateLater;
                            MaterialButton updateLater = (MaterialButton) ViewFinder.findChildViewById(root,
                                    R.id.updateLater);
                            if (updateLater != null) {
                                missingId = R.id.updatePercent;
                                TextView updatePercent = (TextView) ViewFinder.findChildViewById(root,
                                        R.id.updatePercent);
                                if (updatePercent != null) {
                                    missingId = R.id.updatePrepareStep;
                                    TextView updatePrepareStep = (TextView) ViewFinder.findChildViewById(root,
                                            R.id.updatePrepareStep);
                                    if (updatePrepareStep != null) {
                                        missingId = R.id.updateProgress;
                                        LinearProgressIndicator updateProgress =
                                                (LinearProgressIndicator) ViewFinder.findChildViewById(root,
                                                        R.id.updateProgress);
                                        if (updateProgress != null) {
                                            // The cast is placed here because the root is only
                                            // needed once the views before it have been found.
                                            ScrollView scrollView = (ScrollView) root;
                                            missingId = R.id.updateStatus;
                                            TextView updateStatus = (TextView) ViewFinder.findChildViewById(root,
                                                    R.id.updateStatus);
                                            if (updateStatus != null) {
                                                missingId = R.id.updateVersion;
                                                TextView updateVersion = (TextView) ViewFinder.findChildViewById(
                                                        root, R.id.updateVersion);
                                                if (updateVersion != null) {
                                                    binding = new Builder(scrollView, updateAction, updateBytes,
                                                            updateDownloadStep, updateInstallStep,
                                                            updateInstructions, updateLater, updatePercent,
                                                            updatePrepareStep, updateProgress, updateStatus,
                                                            updateVersion);
                                                    // The content view is set only after binding exists,
                                                    // so nothing is shown for a layout that is missing a
                                                    // view.
                                                    setContentView(scrollView);
                                                    ScrollView content = (ScrollView) binding.root;
                                                    PaymentValidator paymentValidator = new PaymentValidator(7);
                                                    ViewCompat.setOnApplyWindowInsetsListener(content,
                                                            paymentValidator);

                                                    // The store is assigned before the check, so
                                                    // updateStore stays non-null even when the activity
                                                    // finishes here; finishing at this point also skips
                                                    // the listeners, callbacks and preference
                                                    // registration below.
                                                    if ((updateStore = new ErrorReporter(this, 16))
                                                            .getLatestVersion() == DEFAULT_CODE) {
                                                        finish();
                                                        return;
                                                    }

                                                    ((MaterialButton) binding.updateAction)
                                                            .setOnClickListener(new ActionClickListener(this, 0));
                                                    ((MaterialButton) binding.updateLater)
                                                            .setOnClickListener(new ActionClickListener(this, 1));
                                                    getOnBackPressedDispatcher()
                                                            .addCallback(this, new BackPressCallback(this));
                                                    ((SharedPreferences) updateStore.prefs)
                                                            .registerOnSharedPreferenceChangeListener(
                                                                    preferenceListener);

                                                    // Already on the latest version: mark the update completed
                                                    if (updateStore.getCurrentVersion()
                                                            >= updateStore.getLatestVersion())
                                                        updateStore.setState(6, "");
                                                    // The first draw happens after the listener and the
                                                    // possible state-6 write, so it already reflects the
                                                    // completed state.
                                                    updateUi();
                                                    // The launch intent is handled only on a fresh
                                                    // start, so recreating the activity, for example on
                                                    // rotation, does not launch the same confirmation a
                                                    // second time.
                                                    if (savedInstanceState == null)
                                                        handleUpdateIntent(getIntent());
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the first
        // missing view.
        Preconditions.throwNullPointer(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // The field is copied to a local, and the null check covers an onCreate that threw before
        // updateStore was assigned.
        ErrorReporter store = updateStore;
        if (store != null)
            ((SharedPreferences) store.prefs).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest update intent
        // rather than the launch one.
        setIntent(intent);
        handleUpdateIntent(intent);
    }

    @Override
    public final void onPause() {
        // Cleared before super.onPause so that no updateUi run during pausing can auto-open the
        // installer.
        resumed = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // The flag is set before this early return, so resumed stays accurate even when no redraw
        // happens.
        if (updateStore == null || isFinishing()) return;
        updateUi();

        // AppUpdateService.running is a static flag, so this restart check works without a binding
        // to the service.
        int state = updateStore.getState();
        // Restart the download service if it stopped while downloading or preparing
        if ((state == 1 || state == 2)
                && !AppUpdateService.running)
            AppUpdateService.startUpdateService(this);
    }

    /**
     * The checks run in a fixed order. Missing install permission sends the user to settings
     * unless the state is 6. State 6 restarts the app. State 3 with a live PendingIntent sends it.
     * Every other case, including 3 without a PendingIntent, restarts the service. For example,
     * state 3 without permission opens settings and returns without touching the PendingIntent.
     */
    public final void launchInstall() {
        if (!getPackageManager().canRequestPackageInstalls() && updateStore.getState() != 6) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        .setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Some devices have no screen for this settings action; a toast is shown instead
                // of crashing.
                Toast.makeText(this, R.string.app_update_settings_error, Toast.LENGTH_LONG).show();
            }
            return;
        }
        if (updateStore.getState() == 6) {
            // Clearing the task restarts the app from MainActivity with no older screens left
            // behind, then this screen closes.
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            return;
        }
        // FLAG_NO_CREATE makes getActivity return null rather than create an intent, so this only
        // tests whether a matching install PendingIntent still exists.
        if (updateStore.getState() == 3) {
            ErrorReporter store = updateStore;
            if (PendingIntent.getActivity((Context) store.context, store.getRequestCode(),
                    store.getInstallIntent(), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
                launchPendingInstall();
                return;
            }
        }
        AppUpdateService.startUpdateService(this);
    }

    /**
     * The confirmation extra is removed before any check, so each intent is used at most once even
     * when it is rejected. It is accepted only in state 3 and only when "update_session" equals
     * the store's request code; a missing session reads as -1.
     */
    public final void handleUpdateIntent(Intent updateIntent) {
        Intent confirmation = updateIntent.getParcelableExtra("update_confirmation");
        updateIntent.removeExtra("update_confirmation");

        if (confirmation == null || updateStore.getState() != 3
                || updateIntent.getIntExtra("update_session", -1) != updateStore.getRequestCode()) return;

        // Clearing auto_open stops updateUi from also sending the pending install for the same
        // session.
        SharedPreferences pref = (SharedPreferences) updateStore.prefs;
        if (pref.getBoolean("auto_open", false))
            pref.edit().putBoolean("auto_open", false).apply();
        // The state moves to 4 before launching; a RuntimeException from launch, such as no
        // activity to handle the intent, restores state 3 with an error message.
        updateStore.setState(4, getString(R.string.app_update_install_hint));
        try {
            installLauncher.launch(confirmation);
        } catch (RuntimeException e) {
            updateStore.setState(3, getString(R.string.app_update_install_error));
        }
    }

    /**
     * Leaving behaves differently by state. In state 6 it relaunches the app through
     * launchInstall. A required update only shows a hint and stays. Active download or preparation
     * asks for confirmation first. Any other state simply finishes.
     */
    public final void confirmLeave() {
        if (updateStore.getState() == 6) {
            launchInstall();
            return;
        }
        if (((SharedPreferences) updateStore.prefs).getBoolean("required", false)) {
            Toast.makeText(this, R.string.app_update_required_hint, Toast.LENGTH_LONG).show();
            return;
        }
        if (updateStore.getState() == 1
                || updateStore.getState() == 2) {
            // The stay button has a null listener, so it only dismisses the dialog; only the leave
            // button runs DialogClickListener.
            new MaterialAlertDialogBuilder(this, DEFAULT_CODE)
                .setTitle(R.string.app_update_leave_title)
                .setMessage(R.string.app_update_leave_hint)
                .setNegativeButton(R.string.app_update_stay, null)
                .setPositiveButton(R.string.app_update_leave, new DialogClickListener(this, 0))
                .show();
            return;
        }
        finish();
    }

    /**
     * Uses the same PendingIntent lookup as launchInstall; when nothing matches, the service is
     * started to produce a new one.
     */
    public final void launchPendingInstall() {
        ErrorReporter store = updateStore;
        PendingIntent pending = PendingIntent.getActivity((Context) store.context, store.getRequestCode(),
                store.getInstallIntent(), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pending == null) {
            AppUpdateService.startUpdateService(this);
            return;
        }
        try {
            // Sending can throw CanceledException if the PendingIntent was cancelled; the state
            // then drops back to 3 with a message.
            pending.send(this, DEFAULT_CODE, null);
        } catch (PendingIntent.CanceledException e) {
            updateStore.setState(3, getString(R.string.app_update_not_finished));
        }
    }

    public final void updateUi() {
        // Skips the redraw when called before binding or the store exist, or after finish(), for
        // example from a preference change during teardown.
        if (binding == null || updateStore == null || isFinishing()) return;
        int state = updateStore.getState();
        // The permission check is skipped while active or complete, so the settings prompt appears
        // only when an install could actually be attempted.
        boolean active = state == 1 || state == 2;
        boolean installBlocked = !active && state != 6
                && !getPackageManager().canRequestPackageInstalls();

        // The screen stays awake only while the download or preparation runs, and the flag is
        // cleared in every other state.
        if (active) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        ((TextView) binding.updateVersion).setText(getString(R.string.app_update_version,
                ((SharedPreferences) updateStore.prefs).getString("version_name", "")));

        // step indexes the steps array built below: 0 download, 1 prepare, 2 install.
        int step;
        int title;
        int hint;
        int button;

        // The state's index picks the texts and the highlighted step
        switch (UtilityFunctions.decrementChecked(state)) {
            case 0:
                step = 0;
                title = R.string.app_update_downloading;
                hint = R.string.app_update_download_hint;
                button = R.string.app_update_install;
                break;
            case 1:
                step = 1;
                title = R.string.app_update_preparing;
                hint = R.string.app_update_preparing_hint;
                button = R.string.app_update_install;
                break;
            case 2:
                step = 2;
                title = R.string.app_update_ready;
                hint = R.string.app_update_install_hint;
                button = R.string.app_update_install;
                break;
            case 3:
                step = 2;
                title = R.string.app_update_installing;
                hint = R.string.app_update_install_hint;
                button = R.string.app_update_install_again;
                break;
            case 5:
                step = 2;
                title = R.string.app_update_complete;
                hint = R.string.app_update_complete_hint;
                button = R.string.app_update_open;
                break;
            default:
                // Error and unknown states point at the install step when the APK file already
                // exists, and at the download step otherwise.
                step = updateStore.getApkFile().isFile() ? 2 : 0;
                title = R.string.app_update_error_title;
                hint = R.string.app_update_download_error;
                button = R.string.app_update_retry;
                break;
        }
        // A stored non-empty message replaces the state's hint; a blocked install replaces both
        // with the permission hint.
        String message = ((SharedPreferences) updateStore.prefs).getString("message", "");
        if (installBlocked) {
            title = R.string.app_update_permission;
            button = R.string.app_update_settings;
            message = getString(R.string.app_update_permission_hint);
        }

        ((TextView) binding.updateStatus).setText(title);
        ((TextView) binding.updateInstructions).setText(message.isEmpty() ? getString(hint) : message);
        ((MaterialButton) binding.updateAction).setText(button);
        ((MaterialButton) binding.updateAction).setVisibility(active ? View.GONE : View.VISIBLE);
        // The later button is hidden when the update is required or complete, so the user cannot
        // skip it.
        boolean required = ((SharedPreferences) updateStore.prefs).getBoolean("required", false);
        ((MaterialButton) binding.updateLater)
                .setVisibility(required || state == 6 ? View.GONE : View.VISIBLE);

        // A total of -1 stands for an unknown size; a negative percent below switches the bar to
        // indeterminate.
        long bytes = ((SharedPreferences) updateStore.prefs).getLong("bytes", 0);
        long total = ((SharedPreferences) updateStore.prefs).getLong("total", -1);
        int percent = ProgressMath.percent(bytes, total);
        ((TextView) binding.updatePercent).setVisibility(active && percent >= 0 ? View.VISIBLE : View.GONE);
        ((TextView) binding.updateBytes).setVisibility(active && bytes > 0 ? View.VISIBLE : View.GONE);
        if (!active) {
            ((LinearProgressIndicator) binding.updateProgress).setVisibility(View.GONE);
        } else {
            boolean indeterminate = percent < 0;
            // The bar is hidden while its mode changes and then shown again below.
            if (((LinearProgressIndicator) binding.updateProgress).isIndeterminate() != indeterminate) {
                ((LinearProgressIndicator) binding.updateProgress).setVisibility(View.INVISIBLE);
                ((LinearProgressIndicator) binding.updateProgress).setIndeterminate(indeterminate);
            }
            ((LinearProgressIndicator) binding.updateProgress).setVisibility(View.VISIBLE);
            if (!indeterminate) {
                // Capped at 99, so a finished download shows 99% until the state leaves the active
                // range.
                int visiblePercent = Math.min(99, percent);
                ((TextView) binding.updatePercent).setText(getString(R.string.app_update_percent, visiblePercent));
                ((LinearProgressIndicator) binding.updateProgress).setProgressCompat(visiblePercent, true);
            }
            // With a known total the text shows downloaded and total sizes through
            // app_update_size; otherwise it shows only the downloaded amount.
            String downloaded = Formatter.formatShortFileSize(this, bytes);
            ((TextView) binding.updateBytes).setText(total > 0 ? getString(R.string.app_update_size,
                    downloaded, Formatter.formatShortFileSize(this, total)) : downloaded);
        }

        // The array order must match the step indices set in the switch.
        TextView[] steps = {
            (TextView) binding.updateDownloadStep,
            (TextView) binding.updatePrepareStep,
            (TextView) binding.updateInstallStep
        };
        for (int i = 0; i < steps.length; i++) {
            // Steps up to the current one use the theme colour and the current one is highlighted;
            // for example, step 1 colours download and prepare and highlights prepare.
            steps[i].setTextColor(i <= step
                    ? getColor(R.color.theme_color) : Color.parseColor("#655A73"));
            steps[i].setBackgroundColor(i == step ? Color.parseColor("#EEE4FF") : Color.TRANSPARENT);
        }

        // Auto-open happens only in the foreground, in state 3, with install permission granted.
        // The flag is cleared before sending so it fires once, even if later preference changes
        // trigger more redraws.
        if (resumed && state == 3 && getPackageManager().canRequestPackageInstalls()) {
            SharedPreferences pref = (SharedPreferences) updateStore.prefs;
            if (pref.getBoolean("auto_open", false)) {
                pref.edit().putBoolean("auto_open", false).apply();
                launchPendingInstall();
            }
        }
    }
}
