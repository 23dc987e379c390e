/*
 * Final subclass that adds no members; all behaviour comes from its parent receiver.
 */
package fr.nornetor.receivers;

public final class ActivityRecognitionMostProbableTypeReceiverFirebase extends ActivityRecognitionMostProbableTypeReceiver {
}
