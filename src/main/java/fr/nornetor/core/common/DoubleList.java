package fr.nornetor.core.common;

import java.util.ArrayList;

/**
 * A named subclass keeps Double readable through reflection on its generic superclass.
 */
public class DoubleList extends ArrayList<Double> { }
