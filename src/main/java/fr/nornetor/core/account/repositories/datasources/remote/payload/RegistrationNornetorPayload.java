package fr.nornetor.core.account.repositories.datasources.remote.payload;

/**
 * The body of a registration with email and password (written by
 * RegistrationNornetorPayloadGsonAdapter).
 */
public class RegistrationNornetorPayload {
    public String email;
    public String password;
}
