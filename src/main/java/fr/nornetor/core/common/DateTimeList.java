package fr.nornetor.core.common;

import org.joda.time.DateTime;

import java.util.ArrayList;

/**
 * A named subclass keeps DateTime readable through reflection on its generic superclass.
 */
public class DateTimeList extends ArrayList<DateTime> { }
