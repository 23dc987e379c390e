/*
 * Event that holds a single flag, which can be reached through the public field or its accessors.
 * The no-argument constructor leaves it false, the default for a boolean.
 */
package fr.nornetor.views.events;

public final class UserTraceRecordingStatusEvent {
    public final boolean getUpdateBottomBarVisibility() {
        return updateBottomBarVisibility;
    }

    public final void setUpdateBottomBarVisibility(boolean value) {
        updateBottomBarVisibility = value;
    }

    public boolean updateBottomBarVisibility;

    public UserTraceRecordingStatusEvent(boolean updateBottomBarVisibility){
        // The chained empty constructor sets nothing, so the parameter alone decides the flag.
        this();
        this.updateBottomBarVisibility = updateBottomBarVisibility;
    }

    public UserTraceRecordingStatusEvent(){
    }
}
