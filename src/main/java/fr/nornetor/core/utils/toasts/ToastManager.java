/*
 * Declares toast operations that take either a @StringRes resource id or literal text, with an
 * optional duration and vertical offset. It also declares ok, warn and error variants, a thanks
 * message and a message with an icon.
 */
package fr.nornetor.core.utils.toasts;

import androidx.annotation.StringRes;

public interface ToastManager {
    void show(String textId);

    void show(@StringRes int stringId, int toastDuration);

    void show(@StringRes int stringId);

    void show(String text, int toastDuration);

    void show(String text, int toastDuration, int toastOffsetY);

    void showThanks();

    void showMessageWithIcon(int stringId, int iconId);

    void ok(@StringRes int stringId);

    void ok(@StringRes int stringId, int toastDuration);

    void warn(@StringRes int stringId);

    void error(@StringRes int stringId);

    void error(@StringRes int stringId, int toastDuration);
}
