package app.listener;

/**
 * The listener that a DialogController is given for its dialog's events.
 */
public interface DialogListener {
}
