package fr.nornetor.views.usertracedetails.ui;

/**
 * Values to manage certification and the sending of information after certification
 */
public enum BottomSheetState {
    /**
     * A suspect route
     */
    HomeWorkTripCertification,
    /**
     * Confirmation and sending after certification
     */
    HomeWorkTripConfirmation,
    /**
     * The route isn't suspect
     */
    NotAHomeWorkTrip,
}
