/*
 * Empty marker interface; implementing types gain no methods from it.
 */
package fr.nornetor.views.common;

public interface Resizable
{

}
