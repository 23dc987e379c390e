package fr.nornetor.views.acounts.utils;

/**
 * Enum representing the different authentication method
 */
public enum AuthenticationMethod {

    /**
     * User is connected with nornetor account
     */
    NORNETOR,

    /**
     * User is connected with facebook account
     */
    FACEBOOK,

    /**
     * User is connected with google account
     */
    GOOGLE,

    /**
     * User is connected with apple account
     */
    APPLE
}
