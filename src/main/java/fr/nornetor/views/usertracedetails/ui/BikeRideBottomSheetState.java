package fr.nornetor.views.usertracedetails.ui;

/**
 * Values to manage certification and the sending of information after certification
 */
public enum BikeRideBottomSheetState {
    /**
     * Certification stage
     */
    BikeRideCertification,
    /**
     * Confirmation and sending after certification
     */
    BikeRideConfirmation,
}
