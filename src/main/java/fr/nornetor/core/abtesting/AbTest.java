package fr.nornetor.core.abtesting;

import java.io.Serializable;
import java.util.UUID;

/**
 * One A/B test the server put the user in: its code and whether it is enabled for them.
 */
public class AbTest implements Serializable {
    public UUID id;
    public String code;
    public boolean enabled;

    public UUID getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
