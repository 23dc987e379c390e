package fr.nornetor.views.usertracedetails.ui;

/**
 * States of the bottom sheet that certifies a home and work bike trace.
 */
public enum WorkAndBikeBottomSheetState {
    /**
     * A suspect route
     */
    HomeWorkAndBikeCertification,
    /**
     * Confirmation and sending after certification
     */
    HomeWorkAndBikeConfirmation,
    /**
     * The route isn't suspect
     */
    NotAHomeWorkTrace,
}
