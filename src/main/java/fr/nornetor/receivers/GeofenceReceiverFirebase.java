/*
 * Final receiver subclass that declares nothing and relies entirely on its parent class.
 */
package fr.nornetor.receivers;

public final class GeofenceReceiverFirebase extends GeofenceReceiver {
}
