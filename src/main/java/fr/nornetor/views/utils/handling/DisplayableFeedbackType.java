/*
 * Kinds of feedback shown to the user: error, warning or success.
 */
package fr.nornetor.views.utils.handling;

public enum DisplayableFeedbackType {
    ERROR, WARN, SUCCESS
}
