/*
 * Event carrying the UserTrace the user picked; the reference is final once constructed.
 */
package fr.nornetor.views.stats.events;

import fr.nornetor.core.usertraces.UserTrace;

public class OnUserTraceSelectedEvent
{
    public final UserTrace userTrace;

    public OnUserTraceSelectedEvent(UserTrace userTrace)
    {
        super();
        this.userTrace = userTrace;
    }
}
