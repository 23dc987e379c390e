package fr.nornetor.core.utils.prefs
