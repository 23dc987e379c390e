package fr.nornetor.core.user;

import org.joda.time.DateTime;

/**
 * The connected user's account as the server sends it (UserGsonAdapter) and as it is kept in the
 * shared preferences.
 */
public class User {
    public String id;
    public DateTime created;
    public String username;
    public String firstName;
    public String lastName;
    public String email;
    public String url;
    public UserParameters parameters;
    public UserOptions options;
    public UserStats stats;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getUsername() { return username; }

    public String getEmail() { return email; }

    public UserParameters getParameters() { return parameters; }

    public void setParameters(UserParameters parameters) { this.parameters = parameters; }

    public UserOptions getOptions() { return options; }

    public void setOptions(UserOptions options) { this.options = options; }
}
