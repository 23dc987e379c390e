/*
 * Final subclass with no members of its own; it inherits every behaviour of its parent receiver.
 */
package fr.nornetor.receivers;

public final class ActivityRecognitionStartStopBikeReceiverFirebase extends ActivityRecognitionStartStopBikeReceiver {
}
